/*
 * Lists dynamics gathered from followed users in pages, with the same row actions as
 * AtAttentionFragment but a different request and reply shape. getCircle sends a QueryNearDynamic
 * built from the logged-in user's Y and X values, sex, id and the page counter. It reads the reply
 * as a list of AttenPeodynaBean users and flattens each user's dynamics into one list for the
 * adapter. Thumb changes go through updaThumb and update the row after the server accepts them,
 * and the author lookup opens MessageActivity with the user it finds. Without a logged-in user the
 * load stops at once and a thumb tap opens LoginActivity.
 */
package tormedor.kongzhongwl.top.ui.fragment.attention;

import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.AttenPeodynaBean;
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
import tormedor.kongzhongwl.top.ui.activity.circle.PlusImageActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.adapter.CircleDynamicAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PopWindowUtils;
import tormedor.kongzhongwl.top.utils.ScreenUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注-推荐
 */

public class AtRecommendFragment extends BaseRecyclerFragment<NearDynam> {

    /**
     * Set in getAdapter and returned from it; the row callbacks read items through
     * baseRecyclerAdapter instead.
     */
    private CircleDynamicAdapter adapter;
    @Override
    public BaseRecyclerAdapter getAdapter() {
         // Builds a new CircleDynamicAdapter on every call and attaches one listener whose
         // callbacks receive the tapped row's position.
         adapter = new CircleDynamicAdapter(getContext());
        adapter.setCircleOperateListener(new CircleDynamicAdapter.CircleOperateListener() {
            @Override
            public void more(int position) {
                // The popup is 300 dp converted to pixels, wraps its content in height and is
                // anchored to refreshLayout; position is not used.
                int width = ScreenUtils.dip2px(getContext(), 300);
                PopWindowUtils popWindowUtils = new PopWindowUtils();
                popWindowUtils.initPopup(getActivity(), refreshLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.view_dynamic_more_pop);
            }

            @Override
            public void comment(int position) {

            }

            @Override
            public void thumb(int position) {
                // updaThumb reads HQSJApplication.userInfo.getId(), so a guest is sent to
                // LoginActivity and no request is made.
                if (HQSJApplication.userInfo != null) {
                    NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                    updaThumb(listItem, position);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void share(int position) {
                // Same popup setup as more, but 350 dp wide and inflated from view_share_pop.
                int width = ScreenUtils.dip2px(getContext(), 350);
                PopWindowUtils popWindowUtils = new PopWindowUtils();
              popWindowUtils.initPopup(getActivity(), refreshLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.view_share_pop);
            }

            @Override
            public void showUser(int position) {
                // Passes the row's item to showUserByID, which looks up the author by name and id.
                NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                showUserByID ( listItem );

            }

            @Override
            public void showImage(int position, int positionm) {
                NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                // Only the first three image slots are collected here: slot 1 always, slots 2 and
                // 3 when non-null. URLs in slots 1 and 3 give a two-entry list with the slot 3
                // image at index 1.
                ArrayList<String> imglist = new ArrayList<>();
                imglist.add(listItem.getImagurl1() + "");
                if (listItem.getImagurl2() != null) {
                    imglist.add(listItem.getImagurl2());
                }
                if (listItem.getImagurl3() != null) {
                    imglist.add(listItem.getImagurl3());

                }

                Intent intent = new Intent(getActivity(), PlusImageActivity.class);
                intent.putStringArrayListExtra("img_list", imglist);
                // The reported index is passed as it is, with no grid remapping.
                intent.putExtra("position", positionm);
                // The "aseafesa" extra is set to "save", and PlusImageActivity is started for a
                // result with request code 10.
                intent.putExtra("aseafesa", "save");
                startActivityForResult(intent, 10);
            }


        });
        return adapter;
    }

    @Override
    public void itemClick(Object itemData, int position) {
        // itemData is cast to NearDynam and opened in DynamicDetailsActivity under the NEARDYNAM
        // key.
        NearDynam listItem = (NearDynam) itemData;
        Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
        intent.putExtra(DynamicDetailsActivity.NEARDYNAM, listItem);
        startActivity(intent);
    }

    /**
     * A long press has no action on this list.
     */
    @Override
    public void itemLongClick(Object itemData, int position) {

    }

    @Override
    public void loadingData() {
         // Both the first load and each further page go through getCircle, which reads the shared
         // page counter.
         getCircle();
    }

    public  void getCircle(){

        UserInfos userInfos = HQSJApplication.userInfo;
        // With no logged-in user no request is sent; only the refresh indicator stops, and page
        // keeps its value.
        if(userInfos == null){
            stopRefreshView();
            return;
        }
        // The constructor takes 0 and an empty int array first, then the user's Y and X in that
        // order, then sex, id and the current page.
        QueryNearDynamic queryNearDynamic = new QueryNearDynamic(0,new int[]{},userInfos.getY(),userInfos.getX(),userInfos.getSex(),userInfos.getId(), page);
        RequestDate<QueryNearDynamic> dateRequest = new RequestDate<>(queryNearDynamic); // 把请求参数封装到 RequestDate里面
        // The endpoint is the same one AtAttentionFragment calls, but the reply is parsed below as
        // a list of users that each hold dynamics, not as a list of dynamics.
        final Observable observable = ApiUtils.getUserApi().queryDynamicWithAtten(dateRequest);
        HttpRxObservable.getObservable(observable).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // A null error message falls back to a generic toast. setList receives null,
                // which adds nothing, and page is kept, as it advances only on success.
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                baseRecyclerAdapter.setList(null);
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) {
                // Logs the raw response at error level before it is parsed.
                Logger.e("获取到的是个什么数据呢"+o.toString());
                List<NearDynam> nearDynamList = new ArrayList<>();
                // The anonymous TypeToken subclass keeps the List<AttenPeodynaBean> generic type
                // so Gson builds those beans.
                Type type = new TypeToken<List<AttenPeodynaBean>>(){
                }.getType();
                List<AttenPeodynaBean> list =new Gson().fromJson(o.toString(),type);
                // collect the dynamics of every followed user into one list
                if(list != null && list.size()>0){
                    // Example: two users in the reply with 3 and 2 dynamics give a five-item list
                    // in reply order, with the first user's dynamics first.
                    for(int i = 0 ; i < list.size() ; i++){
                        AttenPeodynaBean attenPeodynaBean = list.get(i);
                        nearDynamList.addAll(attenPeodynaBean.getUser().getDynamics());
                    }

                }
                // An empty result, whether the reply had no users or only users without dynamics,
                // shows the toast and keeps page as it is, so the same page is asked for next
                // time.
                if(nearDynamList.size() == 0){
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                } else {

                    // Page 1 is a fresh load, so old rows are cleared before the new ones are set;
                    // later pages are passed to setList without clearing.
                    if(page ==1){
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(nearDynamList);
                    // page advances once per non-empty reply, however many users that reply held.
                    page++;
                }
                stopRefreshView();

            }

            // Nothing is done when the subscription starts, and the Disposable is not kept.
            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }

    /**
     * Sends a thumb change for one dynamic. The endpoint is picked by the current isAgree, and the
     * row changes only after the server answers with success.
     */
    private void updaThumb(NearDynam listItem, int position) {
        CircleOperateBean circleOperateBean = new CircleOperateBean();
        circleOperateBean.setUserid(HQSJApplication.userInfo.getId());
        // agreetype is fixed at 0 for every thumb request sent from this screen.
        circleOperateBean.setAgreetype(0);
        circleOperateBean.setDynamicid(listItem.getDynamicid());
        RequestDate<CircleOperateBean> dateRequest = new RequestDate<>(circleOperateBean); // 把请求参数封装到 RequestDate里面
        Observable observable = null;
        // isAgree 1 marks a dynamic the user has already thumbed (success then lowers the count),
        // so it goes to updaThumbQById; any other value goes to updaThumb.
        if (listItem.getIsAgree() == 1) {
            observable = ApiUtils.getUserApi().updaThumbQById(dateRequest);
        } else {
            observable = ApiUtils.getUserApi().updaThumb(dateRequest);
        }

        HttpRxObservable.getObservable(observable).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) {
                // The state flips only on success: isAgree 0 with thumb 5 becomes 1 and 6, and
                // isAgree 1 with thumb 6 returns to 0 and 5.
                if (listItem.getIsAgree() == 1) {
                    listItem.setIsAgree(0);
                    listItem.setThumb(listItem.getThumb() - 1);
                } else {
                    listItem.setIsAgree(1);
                    listItem.setThumb(listItem.getThumb() + 1);
                }
                // Redraws only this row, so the new count shows without rebinding the list.
                baseRecyclerAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }
    private void showUserByID ( NearDynam listItem ) {
        // The request body carries the author's user name and id, both taken from the tapped
        // dynamic.
        final RequestDate<GetUserInfoBean.DataBean> d2reques = new RequestDate<GetUserInfoBean.DataBean>();
        GetUserInfoBean.DataBean dataBean2 = new GetUserInfoBean.DataBean();
        dataBean2.setUsername(listItem.getUserName());
        dataBean2.setId(listItem.getUserid());
        d2reques.setData(dataBean2);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(d2reques)).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onSuccess(Object o) {
                // If jsonToEntity returns null, the not-found toast is shown instead of opening
                // MessageActivity.
                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                if (userSearchInfoBean != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    // MessageActivity receives the found user serialized back to a JSON string
                    // under the "aaaa" key.
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);

                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }

            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }
}
