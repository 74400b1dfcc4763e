/*
 * Shows the current user's activity orders of type 2 in a pull-to-refresh list and lets the user
 * act on each row. loadingData fetches the list for the logged-in user through selActiveByUser and
 * fills the shared baseRecyclerAdapter, advancing the inherited page counter. Each row's button
 * calls dealAct when the row's state is "3" and removes the row on success. Otherwise it calls
 * endAct and then marks the row state "3" in place, so a second press on the same row takes the
 * dealAct path. Tapping a row's header looks that user up and opens MessageActivity.
 */
package tormedor.kongzhongwl.top.ui.fragment.mine;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.AddActUser;
import tormedor.kongzhongwl.top.bean.DealActBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchMyOrder;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.OrderActivityBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.adapter.MyOrderAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.OnHeaderClick;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class WofabuFragment extends BaseRecyclerFragment<OrderActivityBean> {

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // The header and button callbacks read rows back from baseRecyclerAdapter by position, so
        // they act on whatever row sits at that index when the click arrives.
        MyOrderAdapter adapter = new MyOrderAdapter(getContext());
        adapter.setOnHeaderClick(new OnHeaderClick() {
            @Override
            public void onclickHeader(int position) {
                OrderActivityBean item = (OrderActivityBean) baseRecyclerAdapter.getItem(position);
                showUserByID(item);
            }

            @Override
            public void onClickBtn(int postion) {
                // Appending an empty string turns the state into text so it can be compared with
                // "3" whatever its stored type; a null state becomes "null" and takes the endAct
                // branch.
                final String ks = ((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getState() + "";
                if (ks.equals("3")) {
                    DealActBean dealActBean = new DealActBean();
                    dealActBean.setUserid(UserInfos.getUserInfo().getId());
                    dealActBean.setActivityid(((OrderActivityBean)baseRecyclerAdapter.getItem(postion)).getActivityid());
                    // The loading dialog is shown when the request starts and hidden on either
                    // outcome, and a failure shows the server's message in a centred toast.
                    HttpRxObservable.getObservable(ApiUtils.getUserApi().dealAct(new RequestDate<>(dealActBean))).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {
                            showLoadingDialog();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            hideLoadingDialog();
                            ToastUtils.getInstance().showCenter(e.getMsg());
                        }

                        @Override
                        protected void onSuccess(Object value) throws IOException {
                            hideLoadingDialog();
                            // On success the row is dropped by the position captured at click
                            // time.
                            baseRecyclerAdapter.removeItem(postion);
                        }
                    });
                } else {
                    int p = postion;
                    AddActUser addActUser = new AddActUser();
                    // The activity id is sent twice, once as activemq and once as activityid.
                    addActUser.setActivemq(((OrderActivityBean)baseRecyclerAdapter.getItem(postion)).getActivityid());
                    addActUser.setUserid(UserInfos.getUserInfo().getId());
                    addActUser.setActivityid(((OrderActivityBean)baseRecyclerAdapter.getItem(postion)).getActivityid());
                    HttpRxObservable.getObservable(ApiUtils.getUserApi().endAct(new RequestDate<>(addActUser))).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {
                            showLoadingDialog();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            hideLoadingDialog();
                            ToastUtils.getInstance().showCenter(e.getMsg());
                        }

                        @Override
                        protected void onSuccess(Object value) {
                            hideLoadingDialog();
                            // After endAct succeeds the row is not removed but switched to state
                            // "3" and written back at the same index, so its button now triggers
                            // dealAct; notifyDataSetChanged redraws the whole list.
                            OrderActivityBean orderActivityBean = (OrderActivityBean) baseRecyclerAdapter.getItem(p);
                            orderActivityBean.setState("3");
                            List<OrderActivityBean> listData = baseRecyclerAdapter.getListData();
                            listData.set(p,orderActivityBean);
                            baseRecyclerAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        return adapter;
    }

    @Override
    public void loadingData() {
        getAllOrder();
    }

    /**
     * Returns early, only stopping the refresh indicator, when no user is stored in the
     * application; otherwise the user id and orderType() form the query.
     */
    public void getAllOrder() {
        UserInfos userInfos = HQSJApplication.userInfo;
        if (userInfos == null) {
            stopRefreshView();
            return;
        }
        SearchMyOrder mySearchOrder = new SearchMyOrder();
        mySearchOrder.setUserid(userInfos.getId());
        mySearchOrder.setOrderType(orderType());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActiveByUser(new RequestDate<>(mySearchOrder))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // A missing error message falls back to a "no data yet" toast; the list is emptied
                // and the page counter stepped back so the next load asks for the same page again.
                ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                baseRecyclerAdapter.setList(null);
                page--;
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object value) {
                Logger.e("tagss-->" + value);
                baseRecyclerAdapter.clear();
                Type type = new TypeToken<List<OrderActivityBean>>() {
                }.getType();
                List<OrderActivityBean> orderList = new Gson().fromJson(value.toString(), type);
                // && binds tighter than ||, so the result is applied when it is non-empty or when
                // this is the first page: page 1 with an empty result still calls setList and
                // moves page to 2, while page 3 with an empty result only shows the "no more data"
                // toast.
                if (orderList != null && orderList.size() != 0 || page <= 1) {
                    if (page == 1) {
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(orderList);
                    page++;
                } else {
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                }
                // The refresh indicator is stopped on both branches.
                stopRefreshView();
            }

        });
    }

    @Override
    public void itemClick(Object o, int postion) {

    }

    @Override
    public void itemLongClick(Object o, int postion) {

    }

    /**
     * Looks the row's user up by username and id, authorised with the stored JWT; onError is
     * empty, so a failed lookup gives no feedback.
     */
    private void showUserByID(OrderActivityBean friendBean) {
        RequestDate<GetUserInfoBean.DataBean> requestDate = new RequestDate<>();
        GetUserInfoBean.DataBean dataBean = new GetUserInfoBean.DataBean();
        dataBean.setUsername(friendBean.getUsername());
        dataBean.setId(friendBean.getId());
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
            protected void onSuccess(Object value) {
                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(value.toString(), UserSearchInfoBean.class);
                // A null parse result shows a "no matching user found" toast instead of opening a
                // screen.
                if (userSearchInfoBean != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    // MessageActivity receives the found user as JSON under the "aaaa" extra.
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }

            }
        });

    }

    /** 订单类型: 2 我发布 */
    protected int orderType() {
        // getAllOrder sends this value as the order type, so a subclass overriding it fetches a
        // different list through the same screen.
        return 2;
    }
}
