/*
 * Shows a paged list of nearby users from the user API, with a bottom-sheet filter for age range
 * and sex and follow/unfollow buttons on each row. initData builds the filter dialog once and
 * wires the host activity's iv_t button to open it. loadingData sends the logged-in user's circle
 * number, coordinates, the stored searchType and the optional age bounds. On success it clears the
 * adapter when page is 1, increments page and gives setList only users whose circleno the adapter
 * does not already hold. Submitting the filter or receiving the EventBus event checked below
 * resets page to 1 and reloads.
 */
package tormedor.kongzhongwl.top.ui.fragment.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaygoo.widget.RangeSeekBar;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.NearUser;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearNearByBean;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.bean.cancelBean;
import tormedor.kongzhongwl.top.bean.fenBean;
import tormedor.kongzhongwl.top.ctrl.Message.BottomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.adapter.PeopleAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleFragment extends BaseRecyclerFragment<NearUser> implements OnHeadClickLietener, View.OnClickListener {
    /**
     * Sex filter code sent as both isSex and sex: 2 for check_first, 0 for check_second, 1
     * otherwise; read from preferences under "search_type" with default 2.
     */
    private int searchType;
    //年龄挑选
    private TextView tv_submit;
    private Switch st_first, st_second;
    private BottomDialog bottomDialog1;
    private View view11;
    private RangeSeekBar rangeSeekBar;
    private RadioGroup rg_sex;
    /**
     * Empty until the filter is first submitted; nothing in this class sets them back to empty, so
     * later loads keep sending the last bounds.
     */
    private String agesLow = "", agesSupper = "";

    @Override
    protected void initData() {
        // Inflated once and kept, so the filter widgets keep their selections between openings of
        // the dialog.
        view11 = View.inflate(getContext(), R.layout.dialog_shai_xuan, null);
        bottomDialog1 = new BottomDialog(getActivity(), view11, false, true);
        rangeSeekBar = view11.findViewById(R.id.rangeSeekBar);      //范围选择器
        // Thumbs start at both ends, so an unchanged filter submits 16 and 100.
        rangeSeekBar.setRange(16, 100);                   //  设置范围
        rangeSeekBar.setProgress(16, 100);
        rangeSeekBar.setIndicatorTextDecimalFormat("0");//去掉小数0  ,1也可以改成 #.###  ###.### 根据自己的个性需求来设置
        rg_sex = view11.findViewById(R.id.rg_sex);              //单选框(男女)
        st_first = view11.findViewById(R.id.st_first);             //公开/取消
        st_second = view11.findViewById(R.id.st_second);              //公开/取消
        tv_submit = view11.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        // Looked up in the host activity, not in this fragment's view, so the activity layout must
        // contain iv_t when initData runs.
        ImageView iv_t = getActivity().findViewById(R.id.iv_t);
        searchType = (int) PreferencesUtil.get(getContext(), "search_type", 2);
        iv_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HQSJApplication.userInfo == null) {                             //未登录，去登录
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(i);
                } else {                                        //查询周围用户
                    bottomDialog1.show();
                }
            }
        });
        // The dialog, widgets and searchType are set before the base class's initData runs.
        super.initData();
    }

    @Override
    public BaseRecyclerAdapter<NearUser> getAdapter() {
        // Registers this fragment as the head-click listener, so follow and unfollow taps in rows
        // reach onHeadClick.
        BaseRecyclerAdapter<NearUser> baseRecyclerAdapter = new PeopleAdapter(getActivity());
        ((PeopleAdapter) baseRecyclerAdapter).setOnHeadClickLietener(this);
        refreshLayout.setBackground(ContextCompat.getDrawable(getContext(), R.color.white));
        return baseRecyclerAdapter;
    }

    @Override
    public void itemClick(Object item, int position) {
        // Looks up the tapped user by circle number, using the current user's id and token; a
        // parsed result opens MessageActivity with the bean as JSON under "aaaa", a null parse
        // shows a not-found toast.
        SearchUserBean searchUserBean = new SearchUserBean();
        SearchUserBean.DataBean searchUserBean1 = new SearchUserBean.DataBean();
        searchUserBean1.setUserid(UserInfos.getUserInfo().getId() + "");
        searchUserBean.setToken(UserInfos.getUserInfo().getJwt() + "");
        searchUserBean1.setCondition(baseRecyclerAdapter.getItem(position).getCircleno() + "");
        searchUserBean.setData(searchUserBean1);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(Object response) {
                UserSearchInfoBean user = GsonUtils.jsonToEntity(response.toString(), UserSearchInfoBean.class);
                if (user != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("aaaa", GsonUtils.beanToJson(user));
                    startActivity(intent);
                } else
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
            }
        });
    }

    @Override
    public void itemLongClick(Object item, int position) {
    }

    @Override
    public void loadingData() {
        setLazyLoading(true, false);
        UserInfos userInfo = UserInfos.getUserInfo();
        // Without a logged-in user no request is sent; only the refresh indicator is stopped.
        if (userInfo == null) {
            stopRefreshView();
            return;
        }
        SearNearByBean searchNear_bean = new SearNearByBean();
        // qh carries the current user's circle number, x and y its coordinates.
        searchNear_bean.setQh(UserInfos.getUserInfo().getCircleno() + "");
        searchNear_bean.setX(userInfo.getX() + "");
        searchNear_bean.setY(userInfo.getY() + "");
        searchNear_bean.setId(userInfo.getId());
        // The same searchType value fills both isSex and sex.
        searchNear_bean.setIsSex(searchType);
        searchNear_bean.setSex(searchType);
        // Age bounds are sent as a pair and only when agesLow is non-blank; agesSupper is not
        // checked separately.
        if (!agesLow.trim().isEmpty()) {
            searchNear_bean.setAgesLow(agesLow);
            searchNear_bean.setAgesSupper(agesSupper);
        }
        Logger.e("附近的人请求参数" + new Gson().toJson(searchNear_bean));
        HttpRxObservable.getObservable(ApiUtils.getUserApi().nearUser(new RequestDate<>(searchNear_bean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Any error clears the whole list regardless of page, falling back to a
                        // no-data toast when the error has no message.
                        ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                        baseRecyclerAdapter.clear();
                        hideLoadingDialog();
                        stopRefreshView();
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        Logger.e("3333333333-111->" + response);
                        Type listType = new TypeToken<List<NearUser>>() {
                        }.getType();
                        // The response is parsed as a JSON array of NearUser through a TypeToken,
                        // since a generic List type cannot be given as a plain class.
                        List<NearUser> users = new Gson().fromJson(response.toString(), listType);
                        // An empty or null result clears the list only when the first page was
                        // requested.
                        if (users == null || users.size() == 0) {
                            ToastUtils.getInstance().showCenter("暂无数据");
                            if (page == 1)
                                baseRecyclerAdapter.clear();
                        } else {
                            // page grows only when data arrived, so after an empty page the next
                            // load asks for the same page again.
                            if (page == 1)
                                baseRecyclerAdapter.clear();
                            page++;
                            // Example: adapter holds circlenos A and B, response holds A and C;
                            // only C is passed to setList.
                            baseRecyclerAdapter.setList(removeAll(users, baseRecyclerAdapter.getListData()));
                        }
                        stopRefreshView();
                    }
                });

    }

    //去除重复的内容
    private List<NearUser> removeAll(List<NearUser> listAll, List<NearUser> list) {
        // An empty response gives a new empty list.
        if (listAll.size() == 0 || listAll == null) {
            return new ArrayList<>();
        }
        // Works on a LinkedList copy so the response list is left unchanged and removals during
        // iteration are cheap.
        List<NearUser> removeAll = new LinkedList<NearUser>(listAll);
        // Keys are circlenos turned into strings; a null circleno becomes "null" and matches other
        // null ones.
        Set<String> IntegerOrder = new HashSet<String>();
        for (NearUser Order_ID : list) {
            IntegerOrder.add(Order_ID.getCircleno() + "");
        }
        // Removal goes through the iterator to avoid a ConcurrentModificationException; duplicates
        // inside listAll itself are kept, only those already in list are dropped.
        Iterator<NearUser> iterator = removeAll.iterator();
        while (iterator.hasNext()) {
            NearUser aa = iterator.next();
            if (IntegerOrder.contains(aa.getCircleno() + "")) {
                iterator.remove();
            }
        }
        return removeAll;

    }

    @Override
    public void onHeadClick(View view, int position) {
        // A view id of rl_attention follows; any other view id unfollows.
        if (view.getId() == R.id.rl_attention) {                //关注
            attentionUser(position);
        } else                                                  //取消关注
            CancelAttentionUser(position);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEvent(EventBusEntity event) {
        super.onMainEvent(event);
        // For this event type the list is emptied and reloaded from page 1, so onSuccess also
        // clears it again.
        if (event.getType() == 2019102302) {
            page = 1;
            baseRecyclerAdapter.clear();
            loadingData();
        }
    }

    //关注
    private void attentionUser(int position) {
        // Follow request: userid is the current user, fuid the row's id as a string; success sets
        // isG to 1 and redraws only that row.
        fenBean bean = new fenBean();
        bean.setUserid(UserInfos.getUserInfo().getId());
        bean.setFuid(baseRecyclerAdapter.getItem(position).getId() + "");
        HttpRxObservable.getObservable(ApiUtils.getUserApi().saveRela(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(Object response) throws IOException {
                ToastUtils.getInstance().showCenter("关注成功");
                // position was captured at tap time and is read again when the response arrives.
                baseRecyclerAdapter.getItem(position).setIsG(1);
                baseRecyclerAdapter.notifyItemChanged(position);
            }
        });
    }

    //取消关注
    private void CancelAttentionUser(int position) {
        // Unfollow request sends the row's id as fuid without string conversion and also nests the
        // current user's id in a user object; success sets isG to 0.
        cancelBean bean = new cancelBean();
        bean.setUserid(UserInfos.getUserInfo().getId());
        bean.setFuid(baseRecyclerAdapter.getItem(position).getId());
        cancelBean.UserBean userBean = new cancelBean.UserBean();
        userBean.setId(UserInfos.getUserInfo().getId());
        bean.setUser(userBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().delRela(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(Object response) throws IOException {
                ToastUtils.getInstance().showCenter("取消关注成功");
                baseRecyclerAdapter.getItem(position).setIsG(0);
                baseRecyclerAdapter.notifyItemChanged(position);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only tv_submit is handled; other views routed here do nothing.
        if (view.getId() == R.id.tv_submit) {
            //更新数据
            agesLow = (int) rangeSeekBar.getLeftSeekBar().getProgress() + "";
            agesSupper = (int) rangeSeekBar.getRightSeekBar().getProgress() + "";
            // Maps the checked radio button to searchType; with neither check_first nor
            // check_second checked the value is 1.
            if (rg_sex.getCheckedRadioButtonId() == R.id.check_first)
                searchType = 2;
            else if (rg_sex.getCheckedRadioButtonId() == R.id.check_second)
                searchType = 0;
            else
                searchType = 1;
            // Page is reset before reloading so onSuccess clears the old results; searchType is
            // saved so the next initData reads it back.
            page = 1;
            PreferencesUtil.put(getContext(), "search_type", searchType);
            bottomDialog1.dismiss();
            loadingData();
        }
    }
}
