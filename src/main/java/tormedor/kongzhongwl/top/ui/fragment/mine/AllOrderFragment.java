/*
 * Shows the signed-in user's orders of type 0 in a recycler list and lets each row be acted on.
 * loadingData fetches the list through selActiveByUser and fills the adapter, stepping the page
 * counter. The adapter built in getAdapter reports two kinds of tap. A header tap looks up the
 * tapped user and opens MessageActivity. A button tap posts dealAct or endAct for that row's
 * activity. Button results change the local list directly rather than reloading it.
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

public class AllOrderFragment extends BaseRecyclerFragment<OrderActivityBean> {

    @Override
    public BaseRecyclerAdapter getAdapter() {
        MyOrderAdapter adapter = new MyOrderAdapter(getContext());
        adapter.setOnHeaderClick(new OnHeaderClick() {
            @Override
            public void onclickHeader(int postion) {
                // postion is the adapter index reported by MyOrderAdapter; that row's bean
                // supplies the username and id for the lookup.
                OrderActivityBean bean = (OrderActivityBean) baseRecyclerAdapter.getItem(postion);
                showUserByID(bean);

            }

            @Override
            public void onClickBtn(int postion) {
                // State "3" items are removed via dealAct; others are ended via endAct and set to state "3"
                String state = ((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getState()+"";
                // Appending "" turns the state into text, so a null state becomes "null" and takes
                // the else branch.
                if (state.equals("3")){

                    final DealActBean dealActBean = new DealActBean();
                    // The request pairs the signed-in user's id with the row's activity id.
                    dealActBean.setUserid(UserInfos.getUserInfo().getId());
                    dealActBean.setActivityid(((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getActivityid());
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
                        protected void onSuccess(Object s) throws IOException {
                            hideLoadingDialog();
                                // Only a successful response removes the row; on error it stays
                                // and the server message is shown.
                                baseRecyclerAdapter.removeItem(postion);

                        }
                    });
                }else {
                    AddActUser addActUser = new AddActUser();
                    // setActivemq and setActivityid both receive the row's activity id.
                    addActUser.setActivemq(((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getActivityid());
                    addActUser.setUserid(UserInfos.getUserInfo().getId());
                    addActUser.setActivityid(((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getActivityid());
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
                        protected void onSuccess(Object s) {
                            hideLoadingDialog();
                            // The same bean object is marked state "3" and written back at its
                            // index, and a full redraw shows the change; a second tap on this row
                            // now goes down the dealAct branch.
                            OrderActivityBean bean = (OrderActivityBean) baseRecyclerAdapter.getItem(postion);
                            bean.setState("3");
                            baseRecyclerAdapter.getListData().set(postion,bean);
                            baseRecyclerAdapter.notifyDataSetChanged();
                        }
                    });

                }
            }
        });
        return adapter;
    }

    @Override
    public void itemClick(Object data, int ev_what) {

    }

    @Override
    public void itemLongClick(Object data, int ev_what) {

    }

    @Override
    public void loadingData() {
        // Each load or refresh from the base fragment runs one selActiveByUser request.
        getAllOrder();
    }


    public void getAllOrder() {
        UserInfos userInfo = HQSJApplication.userInfo;
        // Without a logged-in user no request is sent, but the refresh view is still stopped so it
        // is not left running.
        if (userInfo == null) {

            stopRefreshView();
            return;
        }
        SearchMyOrder searchMyOrder = new SearchMyOrder();
        searchMyOrder.setUserid(userInfo.getId());
        // Order type 0 is what sets this list apart from DaifuyueFragment, which sends the same
        // query with 1.
        searchMyOrder.setOrderType(0);

        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActiveByUser(new RequestDate<>(searchMyOrder))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // A null error message is replaced by the fixed text; the list is then emptied and
                // the page counter decremented before the refresh view stops.
                ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                baseRecyclerAdapter.setList(null);

                page--;
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object s) {
                Logger.e("tagss-->" + s);
                // The adapter is cleared before parsing, so whatever the response holds, the rows
                // shown before this call are gone.
                baseRecyclerAdapter.clear();
                Type type = new TypeToken<List<OrderActivityBean>>() {
                }.getType();
                // Gson reads the response text as a JSON array of OrderActivityBean; a JSON null
                // yields a null list.
                List<OrderActivityBean> bean = new Gson().fromJson(s.toString(), type);
                // Example: with page 1 and an empty array the else branch still runs, sets the
                // empty list and moves page to 2; with page 2 and an empty array only the
                // no-more-data toast appears and page stays 2.
                if ((bean == null || bean.size() == 0) && page > 1) {
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                } else {
                    if (page == 1)
                        baseRecyclerAdapter.clear();
                    baseRecyclerAdapter.setList(bean);
                    page++;
                }
                stopRefreshView();
            }
        });
    }

    /**
     * Looks the user up by username and id, using the current user's token. A match opens
     * MessageActivity with the result as JSON under "aaaa". A failed request shows its message.
     */
    private void showUserByID(OrderActivityBean bean) {
        RequestDate<GetUserInfoBean.DataBean> getUserInfoBeanRequestDate = new RequestDate<>();
        GetUserInfoBean.DataBean dataBean = new GetUserInfoBean.DataBean();
        dataBean.setUsername(bean.getUsername());
        dataBean.setId(bean.getId());
        getUserInfoBeanRequestDate.setToken(UserInfos.getUserInfo().getJwt());
        getUserInfoBeanRequestDate.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(getUserInfoBeanRequestDate)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object s) {
                // A null result from GsonUtils shows the not-found toast; otherwise the bean is
                // serialised back to JSON for the intent extra.
                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(s.toString(), UserSearchInfoBean.class);
                if (userSearchInfoBean != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }
        });
    }
}
