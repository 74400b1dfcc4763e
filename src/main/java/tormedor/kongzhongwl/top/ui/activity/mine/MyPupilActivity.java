/*
 * Lists the user's master, the user and the user's apprentices in one recycler list, and lets the
 * user collect earnings from it. BaseRecyclerActivity drives loading through loadingData. That
 * method fetches the relationship data and flattens it into rows with section titles. The adapter
 * calls back into tq() to request earnings. tq posts the request, then calls loadingData again on
 * success and on failure alike.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpResponse;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.MyPuileBean;
import tormedor.kongzhongwl.top.bean.MyTdRequestBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.adapter.MyPuilAdapter;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyPupilActivity extends BaseRecyclerActivity<MyPuileBean.MeBean> implements MyPuilAdapter.tq {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pupil;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Registering this activity as the adapter's tq listener links the adapter's action to the
        // earnings request below.
        MyPuilAdapter myPuilAdapter = new MyPuilAdapter(this);
        myPuilAdapter.setTq(this);
        return myPuilAdapter;
    }

    @Override
    public void loadingData() {
        MyTdRequestBean requestBean = new MyTdRequestBean();
        requestBean.setUserid(UserInfos.getUserInfo().getId());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().myTd(new RequestDate<MyTdRequestBean>(requestBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // On failure only the refresh indicator stops, and the old rows stay.
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object result) throws IOException {

                Logger.e("获取到的徒弟数据为" + result.toString());
                MyPuileBean myPuileBean = new Gson().fromJson(result.toString(), MyPuileBean.class);
                // Rows go in a fixed order: master, then self, then apprentices. setShow marks the
                // first row of each section to show its title. Example: with a master, a self
                // entry and three apprentices the list has five rows, with titles on rows 0, 1 and
                // 2.
                List<MyPuileBean.MeBean> data = new ArrayList<>();

                if (myPuileBean.getMaster() != null) {
                    myPuileBean.getMaster().setShow(true);
                    myPuileBean.getMaster().setTitle("我的师傅");
                    data.add(myPuileBean.getMaster());

                }
                if (myPuileBean.getMe() != null) {
                    myPuileBean.getMe().setShow(true);
                    myPuileBean.getMe().setTitle("我的");
                    data.add(myPuileBean.getMe());
                }
                for (int i = 0; i < myPuileBean.getApprentices().size(); i++) {
                    MyPuileBean.MeBean meBean = myPuileBean.getApprentices().get(i);
                    // Only the first apprentice shows the title, and the others carry it without
                    // displaying it.
                    if (i == 0) {
                        meBean.setShow(true);

                    }
                    meBean.setTitle("我的徒弟");
                    data.add(meBean);
                }


                // Clearing first makes each load a full replacement rather than an append.
                baseRecyclerAdapter.clear();
                baseRecyclerAdapter.setList(data);
                stopRefreshView();

            }
        });

    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void itemLongClick(Object o, int position) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void tq() {

        MyTdRequestBean tdRequestBean = new MyTdRequestBean();
        tdRequestBean.setUserid(UserInfos.getUserInfo().getId());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getSy(new RequestDate<>(tdRequestBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
                loadingData();
            }

            @Override
            protected void onSuccess(Object result) throws IOException {
                hideLoadingDialog();
                Logger.e("获取收益的结果" + result.toString());
                ToastUtils.getInstance().showCenter("收益获取成功");
                loadingData();

            }
        });
    }
}
