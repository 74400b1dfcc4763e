/*
 * Lists activities in a RecyclerView page from BaseRecyclerFragment, using a plain SiftAdapter
 * with no header and no layout manager set here. loadingData sends activitygg 0, type 0 and the
 * current page, and getOfficial turns the reply into ActiveOfficialBean records for the adapter.
 * The inherited page counter is read when the request is built and moved forward on success.
 * Tapping an item opens ActiveOfficalInfoActivity with that item.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.os.Bundle;

import com.google.gson.Gson;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SelActiv;
import tormedor.kongzhongwl.top.entity.ActiveItemBean;
import tormedor.kongzhongwl.top.entity.ActiveOfficialBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.activ.ActiveOfficalInfoActivity;
import tormedor.kongzhongwl.top.ui.adapter.RecyclerAdapterWithHF;
import tormedor.kongzhongwl.top.ui.adapter.SiftAdapter;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 活动页
 */
public class OutdoorsFragment extends BaseRecyclerFragment<ActiveItemBean> {

    RecyclerAdapterWithHF withHF;


    @Override
    public BaseRecyclerAdapter getAdapter() {
        // The base class gets a SiftAdapter directly; no wrapper or header view is built in this
        // class.
        return new SiftAdapter(getContext());
    }

    @Override
    public void itemClick(Object viewItem, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped item as a Serializable under ActiveOfficalInfoActivity.ACTIVEBEAN.
        bundle.putSerializable(ActiveOfficalInfoActivity.ACTIVEBEAN,
                baseRecyclerAdapter.getItem(position));
        startActivity(getActivity(), ActiveOfficalInfoActivity.class, bundle);
    }

    @Override
    public void loadingData() {
        // Moves a counter still at 0 up to 1, so the first request asks for page 1.
        if (page == 0) {
            page++;
        }
        SelActiv selActiv = new SelActiv();
        // activitygg 0 and type 0 match the filter ExhibitionFragment sends, with only the page
        // differing between calls.
        selActiv.setActivitygg(0);
        selActiv.setType(0);
        selActiv.setNextPage(page);
        getOfficial(selActiv);
    }

    @Override
    public void itemLongClick(Object viewItem, int position) {

    }

    /**
     * 获取列表
     */
    private void getOfficial(SelActiv selActiv) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActivOfficial(new RequestDate<>(selActiv)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        // A failed call shows the error text, sets the list to null and ends the
                        // refresh.
                        baseRecyclerAdapter.setList(null);
                        stopRefreshView();
                    }

                    @Override
                    protected void onSuccess(Object object) {
                        Logger.e("tagss-->" + object);
                        ActiveOfficialBean officialBean = new Gson().fromJson(object.toString(), ActiveOfficialBean.class);
                        // An empty page after the first shows "no more data" and keeps page
                        // unchanged, so the next load retries that page. An empty first page still
                        // clears the list and advances page to 2.
                        if (officialBean.getRecords().size() == 0 && page > 1) {
                            ToastUtils.getInstance().showCenter("暂无更多数据");
                        } else {
                            if (page == 1) {
                                // Only a page-1 reply clears existing rows. Each accepted reply
                                // then raises page, for example from 2 to 3.
                                baseRecyclerAdapter.clear();
                            }
                            baseRecyclerAdapter.setList(officialBean.getRecords());
                            page++;
                        }
                        // Whichever branch ran, the refresh indicator is stopped here.
                        stopRefreshView();
                    }
                });
    }

}
