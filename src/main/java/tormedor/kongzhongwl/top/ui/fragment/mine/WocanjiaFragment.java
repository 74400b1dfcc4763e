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
 * 我参加: 订单类型 3, 其余同 WofabuFragment.
 */
public class WocanjiaFragment extends BaseRecyclerFragment<OrderActivityBean> {

    @Override
    public BaseRecyclerAdapter getAdapter() {
        MyOrderAdapter adapter = new MyOrderAdapter(getContext());
        adapter.setOnHeaderClick(new OnHeaderClick() {
            @Override
            public void onclickHeader(int position) {
                OrderActivityBean item = (OrderActivityBean) baseRecyclerAdapter.getItem(position);
                showUserByID(item);
            }

            @Override
            public void onClickBtn(int postion) {
                final String ks = ((OrderActivityBean) baseRecyclerAdapter.getItem(postion)).getState() + "";
                if (ks.equals("3")) {
                    DealActBean dealActBean = new DealActBean();
                    dealActBean.setUserid(UserInfos.getUserInfo().getId());
                    dealActBean.setActivityid(((OrderActivityBean)baseRecyclerAdapter.getItem(postion)).getActivityid());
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
                            baseRecyclerAdapter.removeItem(postion);
                        }
                    });
                } else {
                    int p = postion;
                    AddActUser addActUser = new AddActUser();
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

    public void getAllOrder() {
        UserInfos userInfos = HQSJApplication.userInfo;
        if (userInfos == null) {
            stopRefreshView();
            return;
        }
        SearchMyOrder mySearchOrder = new SearchMyOrder();
        mySearchOrder.setUserid(userInfos.getId());
        mySearchOrder.setOrderType(3);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActiveByUser(new RequestDate<>(mySearchOrder))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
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
                if (orderList != null && orderList.size() != 0 || page <= 1) {
                    if (page == 1) {
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(orderList);
                    page++;
                } else {
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                }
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
