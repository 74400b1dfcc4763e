/*
 * Shows nearby posts in a paged recycler list and handles what the user does on each row: like,
 * comment, view images, share, open the poster. loadingData runs getNearCircle, which sends the
 * stored user's coordinates, id and the current page, then turns the JSON reply into NearDynam
 * items for the adapter. The adapter's operate listener sends each tap here with a row position,
 * and every callback reads the row through baseRecyclerAdapter.getItem. Likes go through
 * updaThumb, which picks an endpoint by the item's isAgree flag and updates the item in place when
 * the request succeeds. An EventBus event of type 2111 runs loadingData again.
 */
package tormedor.kongzhongwl.top.ui.fragment.circle;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.CircleOperateBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.QueryNearDynamic;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.NearDynam;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.DynamicDetailsActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.PActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.adapter.CircleDynamicAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PopWindowUtils;
import tormedor.kongzhongwl.top.utils.ScreenUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of nearby dynamics. `page` moves forward only after a non-empty result and stays as
 * it is after a failed request.
 */
public class CircleDynamicFragment extends BaseRecyclerFragment<NearDynam> {
    /**
     * Set each time getAdapter runs; the rest of the class reaches rows through the base class's
     * baseRecyclerAdapter instead.
     */
    private CircleDynamicAdapter adapter;
    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Builds a new CircleDynamicAdapter and attaches the operate listener; every callback gets a
     * row position and reads the NearDynam at that position through baseRecyclerAdapter.
     */
    @Override
    public BaseRecyclerAdapter getAdapter() {
        adapter = new CircleDynamicAdapter(getContext());
        adapter.setCircleOperateListener(new CircleDynamicAdapter.CircleOperateListener() {
            @Override
            public void more(int position) {

                // Popup width is 300dp turned into pixels for this screen, height wraps its
                // content, and the popup is anchored to refreshLayout.
                int width = ScreenUtils.dip2px(getContext(), 300);
                PopWindowUtils popWindowUtils = new PopWindowUtils();
                popWindowUtils.initPopup(getActivity(), refreshLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT,R.layout.view_dynamic_more_pop);
            }

            @Override
            public void thumb(int position) {
                // A like needs a logged-in user; without HQSJApplication.userInfo the login screen
                // opens and no request is sent.
                if (HQSJApplication.userInfo!=null){
                    NearDynam data= baseRecyclerAdapter.getItem(position);
                    updaThumb(data,position);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void share(int position) {
                // Same popup setup as more(), but 350dp wide and built from the share layout.
                int width = ScreenUtils.dip2px(getContext(), 350);
                PopWindowUtils popWindowUtils = new PopWindowUtils();
                popWindowUtils.initPopup(getActivity(), refreshLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT,R.layout.view_share_pop);

            }

            @Override
            public void showUser(int position) {
                // Resolves the poster's account on the server before any screen opens; see
                // showUserByID.
                NearDynam dynam = baseRecyclerAdapter.getItem(position);
                showUserByID(dynam);

            }

            @Override
            public void comment(int position) {
                // Opens the post's detail screen with the whole NearDynam passed as an extra, the
                // same as a plain row click.
                NearDynam neardynam= baseRecyclerAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra(DynamicDetailsActivity.NEARDYNAM,neardynam);
                startActivity(intent);

            }
            @Override
            public void showImage(int itemPosition, int position) {
                NearDynam neardynam= (NearDynam) baseRecyclerAdapter.getItem(itemPosition);
                ArrayList<String> images = new ArrayList<>();
                // The first URL is always added, turned into a string; URLs 2 to 9 are added only
                // when not null, so the list holds one to nine entries in slot order.
                images.add(neardynam.getImagurl1()+"");
                if (neardynam.getImagurl2()!=null) images.add(neardynam.getImagurl2());
                if (neardynam.getImagurl3()!=null) images.add(neardynam.getImagurl3());
                if (neardynam.getImagurl4()!=null) images.add(neardynam.getImagurl4());
                if (neardynam.getImagurl5()!=null) images.add(neardynam.getImagurl5());
                if (neardynam.getImagurl6()!=null) images.add(neardynam.getImagurl6());
                if (neardynam.getImagurl7()!=null) images.add(neardynam.getImagurl7());
                if (neardynam.getImagurl8()!=null) images.add(neardynam.getImagurl8());
                if (neardynam.getImagurl9()!=null) images.add(neardynam.getImagurl9());
                Intent intent = new Intent(getActivity(), PActivity.class);
                intent.putStringArrayListExtra("img_list",images);
                // With exactly four images, a tapped position of 3 becomes 2 and 4 becomes 3;
                // other positions, and every position for other counts, pass through unchanged.
                // For example, four images and position 4 opens index 3, the last entry in the
                // list.
                if (images.size()==4){
                    if (position==3){
                        position=2;
                    }else if (position==4){
                        position=3;
                    }
                    intent.putExtra("position",position);
                }else {
                    intent.putExtra("position",position);
                }
                intent.putExtra("aseafesa","save");
                startActivityForResult(intent,10);
            }
        });
        return adapter;
    }

    /**
     * The data argument is cast to NearDynam and opens the detail screen, the same as the comment
     * callback.
     */
    @Override
    public void itemClick(Object data, int type) {
        NearDynam neardynam= (NearDynam) data;
        Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
        intent.putExtra(DynamicDetailsActivity.NEARDYNAM,neardynam);
        startActivity(intent);
    }

    @Override
    public void itemLongClick(Object data, int type) {

    }
    /**
     * Called by the base class and by the 2111 event; both go through getNearCircle with whatever
     * value page holds.
     */
    @Override
    public void loadingData() {
        getNearCircle();
    }

    /**
     * 动态
     */
    public void getNearCircle() {
        // With no stored user, the refresh view is stopped and no request is sent, so the list
        // stays as it was.
        UserInfos userInfos= UserInfos.getUserInfo();
        if (userInfos==null){
            stopRefreshView();
            return;
        }
        // Latitude-style getY() is passed before getX(), and the fifth argument is 2 here, while
        // GroupFragment passes 3 to the same constructor.
        QueryNearDynamic nearDynamic = new QueryNearDynamic(0,new int[]{},
                userInfos.getY(),userInfos.getX(),2,userInfos.getId(),page);
        Logger.e("附近的群请求信息"+new Gson().toJson(new RequestDate(nearDynamic)));
        HttpRxObservable.getObservable(ApiUtils.getUserApi().queryNearDynamic(new RequestDate<QueryNearDynamic>(nearDynamic))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // Shows the server's message, or "暂无数据" when the exception has none.
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                // page advances only on success, so it is kept here.
                baseRecyclerAdapter.setList(null);
                stopRefreshView();

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object response) {
                // The TypeToken keeps the generic List<NearDynam> type, so Gson builds NearDynam
                // objects and not plain maps.
                Type listType = new TypeToken<List<NearDynam>>() {}.getType();
                List<NearDynam> list= new Gson().fromJson(response.toString(),listType);
                // On a null or empty reply only a toast shows; the list is untouched and page
                // stays, so the next load asks for the same page again.
                if (list==null||list.size()==0){
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                }else {
                    // Only page 1 clears the old rows first, so a refresh replaces the list. For
                    // example, 10 items at page 1 clear the list, fill it and move page to 2, and
                    // the next load then sends page 2.
                    if(page==1){
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(list);
                    page++;
                }
                // Runs on both the empty and the filled path, so the spinner always stops after a
                // reply.
                stopRefreshView();
            }
        });
    }

    /**
     * 点赞 与 取消点赞
     */
    private void updaThumb(NearDynam item, final int position){
        // The request carries the current user's id, the post id and an agreetype of 0.
        final CircleOperateBean bean = new CircleOperateBean();
        bean.setUserid(HQSJApplication.userInfo.getId());
        bean.setAgreetype(0);
        bean.setDynamicid(item.getDynamicid());
        //已点赞则取消点赞，否则点赞
        HttpRxObservable.getObservable(item.getIsAgree()==1
                ? ApiUtils.getUserApi().updaThumbQById(new RequestDate<CircleOperateBean>(bean))
                : ApiUtils.getUserApi().updaThumb(new RequestDate<CircleOperateBean>(bean))).subscribe(new HttpRxObserver() {
            // On failure the item's like state and count stay unchanged, so the row still shows
            // what it did before.
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                stopRefreshView();

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object response) {
                // Reads isAgree again when the reply arrives and flips it, moving the count by one
                // to match. For example, isAgree 1 with thumb 5 becomes isAgree 0 with thumb 4.
                if (item.getIsAgree()==1){
                    item.setIsAgree(0);
                    item.setThumb(item.getThumb()-1);
                }else {
                    item.setIsAgree(1);
                    item.setThumb(item.getThumb()+1);
                }
                // Redraws only the tapped row, using the position captured when the like was
                // tapped.
                baseRecyclerAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Delivered on the main thread. The base handler runs first, then type 2111 reloads; page is
     * not reset here, so the reload asks for the page that comes after the last loaded one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEvent(EventBusEntity entity) {
        super.onMainEvent(entity);
        if (entity.getType()== 2111){
           loadingData();
        }
    }

    /**
     * 查询用户
     * @param dynam
     */
    private void showUserByID(NearDynam dynam){
        // Looks up the poster by both user name and user id, with the stored user's JWT as the
        // token.
        RequestDate<GetUserInfoBean.DataBean> requestDate=new RequestDate<>();
        GetUserInfoBean.DataBean dataBean =new GetUserInfoBean.DataBean();
        dataBean.setUsername(dynam.getUserName());
        dataBean.setId(dynam.getUserid());
        requestDate.setToken(UserInfos.getUserInfo().getJwt());
        requestDate.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(requestDate)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            protected void onSuccess(Object response) {
                // On a parsed result, MessageActivity opens with the bean passed back as JSON
                // under the key "aaaa"; a null parse shows "未搜索到相关用户" instead.
                UserSearchInfoBean searchInfoBean= GsonUtils.jsonToEntity(response.toString(),UserSearchInfoBean.class);
                if (searchInfoBean!=null){
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("aaaa",GsonUtils.beanToJson(searchInfoBean));
                    startActivity(intent);
                }else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }
        });
    }
}
