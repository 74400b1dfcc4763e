/*
 * Paged list screen built on BaseRecyclerActivity that fills a GroupWareAdapter from the
 * getRedList endpoint. loadingData sends the current page number, parses the response text as a
 * JSON list of GroupWareBean, hands that list to the adapter and then advances page. An EventBus
 * event of type 112, which GroupRecardActivity posts after a successful submit, resets the page
 * counter and clears the adapter before reloading. The fenhong view opens GroupRecardActivity.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;

import butterknife.OnClick;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetFHBean;
import tormedor.kongzhongwl.top.bean.GroupWareBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.adapter.GroupWareAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class GroupWelfareActivity extends BaseRecyclerActivity<GroupWareBean> {

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Creates a new adapter on each call; the base class keeps the one it uses as
        // baseRecyclerAdapter.
        return new GroupWareAdapter(this);
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void itemLongClick(Object o, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_welfare;
    }


    @Override
    public void onMainEvent(EventBusEntity eventBusEntity) {
        super.onMainEvent(eventBusEntity);
        // The reload clears the rows and starts again from page 1.
        if (eventBusEntity.getType() == 112) {
            // page must be reset before loadingData runs, because loadingData reads page when it
            // builds the request.
            page = 1;
            baseRecyclerAdapter.clear();
            loadingData();
        }
    }

    @Override
    public void loadingData() {
        // Only the page number is set on the request body.
        final GetFHBean getFHBean = new GetFHBean();
        getFHBean.setPageNo(page);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getRedList(new RequestDate<>(getFHBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The refresh indicator is stopped on failure too, and page is not
                        // advanced, so the next load asks for the same page again.
                        stopRefreshView();
                        ToastUtils.getInstance().showCenter(e.getMsg() + "");
                    }

                    @Override
                    protected void onSuccess(Object date) throws IOException {
                        Logger.e("获取到的数据为" + date.toString());
                        // The raw response is turned into text and parsed as a JSON array of
                        // GroupWareBean.
                        baseRecyclerAdapter.setList(GsonUtils.jsonToList(date.toString(), GroupWareBean.class));
                        stopRefreshView();
                        // page advances only after a successful load: after the first load, for
                        // example, page goes from 1 to 2, and the next call asks for page 2.
                        page++;
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_fenhong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fenhong:
                // Opens the submit form with no extra data, and that form's success event brings
                // the list back here through onMainEvent.
                startActivity(GroupWelfareActivity.this, GroupRecardActivity.class, null);
                break;
        }
    }
}
