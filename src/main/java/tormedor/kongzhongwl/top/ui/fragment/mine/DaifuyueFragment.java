/*
 * Lists the signed-in user's orders of type 1 and handles taps on each row. getAllOrder, run from
 * loadingData, queries selActiveByUser for the current user and puts the parsed OrderActivityBean
 * list into the adapter while advancing the page counter. The MyOrderAdapter made in getAdapter
 * sends two callbacks. A header tap fetches that user and opens MessageActivity. A button tap
 * calls dealAct or endAct for the row's activity and then edits the local list instead of
 * reloading.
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

/**
 * 待赴约.
 */
public class DaifuyueFragment extends BaseRecyclerFragment<OrderActivityBean> {

    @Override
    public BaseRecyclerAdapter getAdapter() {
        MyOrderAdapter adapter = new MyOrderAdapter(getContext());
        adapter.setOnHeaderClick(new OnHeaderClick() {
            @Override
            public void onclickHeader(int postion) {
                // The index comes from MyOrderAdapter's callback and is used to read the row bean
                // from the shared baseRecyclerAdapter.
                OrderActivityBean bean = (OrderActivityBean) baseRecyclerAdapter.getItem(postion);
                showUserByID(bean);
            }

            @Override
            public void onClickBtn(int postion) {
                // State "3" items are removed via dealAct; others are ended via endAct and set to state "3"
                String text = ((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getState()+"";
                // Because "" is appended, a null state becomes the text "null" and falls to the
                // else branch.
                if (text.equals("3")){
                    final DealActBean dealActBean = new DealActBean();
                    // The user id comes from UserInfos.getUserInfo(), not from the
                    // HQSJApplication.userInfo field that getAllOrder checks.
                    dealActBean.setUserid(UserInfos.getUserInfo().getId());
                    dealActBean.setActivityid(((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getActivityid());
                    HttpRxObservable.getObservable(ApiUtils.getUserApi().dealAct(new RequestDate<>(dealActBean))).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {
                            // The loading dialog opens on subscribe, and both outcomes below hide
                            // it.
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
                            // Removal happens only after the server confirms, and the row index is
                            // the one captured at tap time.
                            baseRecyclerAdapter.removeItem(postion);
                        }
                    });
                }else {
                    AddActUser addActUser = new AddActUser();
                    // The activity id goes into both setActivemq and setActivityid.
                    addActUser.setActivemq(((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getActivityid());
                    addActUser.setActivityid(((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getActivityid());
                    addActUser.setUserid(UserInfos.getUserInfo().getId());
                    // Logs the request body as JSON before it is sent.
                    Logger.e("待赴约"+new Gson().toJson(addActUser));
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
                            // The bean is edited in place, stored back at the same index and the
                            // whole list redrawn; a later tap on this row then takes the dealAct
                            // path.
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
    public void loadingData() {
        // Every load or refresh runs getAllOrder once.
        getAllOrder();
    }

    @Override
    public void itemClick(Object data, int ev_what) {

    }

    @Override
    public void itemLongClick(Object data, int ev_what) {

    }

    public void getAllOrder() {
        UserInfos userInfo = HQSJApplication.userInfo;
        // With no logged-in user, the refresh view is stopped and nothing is sent.
        if (userInfo == null) {
            stopRefreshView();
            return;
        }
        SearchMyOrder searchMyOrder = new SearchMyOrder();
        searchMyOrder.setUserid(userInfo.getId());
        // Type 1 is the only difference from the query AllOrderFragment sends, which uses 0.
        searchMyOrder.setOrderType(1);

        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActiveByUser(new RequestDate<>(searchMyOrder))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // The fixed text stands in when the error has no message; the list is then set to
                // null and the page counter drops by one.
                ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                baseRecyclerAdapter.setList(null);

                page--;
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object s) {
                Logger.e("tagss-->" + s);
                //解析数据并添加到页面
                Type type = new TypeToken<List<OrderActivityBean>>() {
                }.getType();
                // Parsing runs before the clear, so if Gson rejects the text the exception leaves
                // onSuccess before any row is removed.
                List<OrderActivityBean> bean = new Gson().fromJson(s.toString(), type);
                baseRecyclerAdapter.clear();
                // Example: page 1 with an empty array still reaches setList and page becomes 2;
                // page 3 with an empty array shows only the no-more-data toast, keeps page at 3
                // and leaves the list empty because of the clear above.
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
     * Fetches the tapped user by username and id with the current user's token. A match opens
     * MessageActivity with the JSON under "aaaa". Errors show a toast.
     */
    private void showUserByID(OrderActivityBean bean) {
        RequestDate<GetUserInfoBean.DataBean> getUserInfoBeanRequestDate = new RequestDate<>();
        GetUserInfoBean.DataBean dataBean = new GetUserInfoBean.DataBean();
        dataBean.setUsername(bean.getUsername());
        dataBean.setId(bean.getId());
        // The JWT goes in the request envelope's token, separate from the data body holding the
        // row's username and id.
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
                // Only a null result from GsonUtils counts as no match and triggers the not-found
                // toast.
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
