/*
 * Shows activities in a two-column grid with a header view above the items. getAdapter builds a
 * SiftAdapter and wraps it in RecyclerAdapterWithHF along with the inflated view_active_top
 * header. loadingData puts that wrapper on the RecyclerView, then requests one page with
 * activitygg 0 and type 1. getOfficial parses the reply into ActiveOfficialBean and fills the
 * adapter. The inherited page counter, shared by loadingData and the response handler, decides
 * which page is asked for and whether old rows are cleared.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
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
public class DIYFragment extends BaseRecyclerFragment<ActiveItemBean> {

    /**
     * The header-and-footer wrapper built in getAdapter. loadingData needs it to be non-null.
     */
    RecyclerAdapterWithHF withHF;


    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Setting the grid layout here requires recyclerView to exist before the base class asks
        // for the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        SiftAdapter adapter = new SiftAdapter(getContext());
        // The wrapper holds the SiftAdapter, but getAdapter returns the inner adapter. List
        // updates go to that inner adapter, while the wrapper is what the RecyclerView displays.
        withHF = new RecyclerAdapterWithHF(getContext(), adapter);
        // Inflating with a null root means the header's own layout_* attributes are not applied
        // from a parent.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_active_top, null);
        withHF.addHeader(view);
        return adapter;
    }

    @Override
    public void itemClick(Object viewItem, int position) {
        Bundle bundle = new Bundle();
        // Sends the item at this position from the inner adapter to the detail activity as a
        // Serializable under ACTIVEBEAN.
        bundle.putSerializable(ActiveOfficalInfoActivity.ACTIVEBEAN,
                baseRecyclerAdapter.getItem(position));
        startActivity(getActivity(), ActiveOfficalInfoActivity.class, bundle);
    }

    @Override
    public void loadingData() {
        // Runs on every load; withHF is attached to recyclerView only when it is not already set.
        if (recyclerView.getAdapter() != withHF) {
            recyclerView.setAdapter(withHF);
        }
        // A counter at 0 is raised to 1, so the first request is for page 1 and the numbering is
        // 1-based.
        if (page == 0) {
            page++;
        }
        SelActiv selActiv = new SelActiv();
        // The query sends activitygg 0 and type 1, the same type AloneFragment uses.
        selActiv.setActivitygg(0);
        selActiv.setType(1);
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
                        // On failure the server message is shown and the list is set to null, and
                        // the refresh is still stopped.
                        baseRecyclerAdapter.setList(null);
                        stopRefreshView();
                    }

                    @Override
                    protected void onSuccess(Object object) {
                        Logger.e("tagss-->" + object);
                        ActiveOfficialBean officialBean = new Gson().fromJson(object.toString(), ActiveOfficialBean.class);
                        // No records past page 1 means there is nothing more to load. page stays
                        // put, so another load asks for the same page again.
                        if (officialBean.getRecords().size() == 0 && page > 1) {
                            ToastUtils.getInstance().showCenter("暂无更多数据");
                        } else {
                            // A result for page 1 first clears the adapter so a refresh replaces
                            // the rows. Each non-empty result, or an empty first page, then raises
                            // page by one, for example 1 to 2.
                            if (page == 1) {
                                baseRecyclerAdapter.clear();
                            }
                            baseRecyclerAdapter.setList(officialBean.getRecords());
                            page++;
                        }
                        // Called on both outcomes, so the pull-to-refresh indicator always stops
                        // after a reply.
                        stopRefreshView();
                    }
                });
    }

}
