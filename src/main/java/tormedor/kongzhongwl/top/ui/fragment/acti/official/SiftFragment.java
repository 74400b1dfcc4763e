/*
 * Shows official activities page by page in a two-column grid under a header view, and opens a
 * detail screen when an item is tapped. getAdapter builds the grid and wraps the inner adapter
 * with the header, and loadingData puts that wrapper on the RecyclerView and then asks for the
 * current page. The inherited page counter is shared by loadingData and the success callback: it
 * starts at 1, is sent with each request, and goes up only after a page is stored.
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

public class SiftFragment extends BaseRecyclerFragment<ActiveItemBean> {
    RecyclerAdapterWithHF withHF;

    @Override
    public BaseRecyclerAdapter getAdapter() {
        GridLayoutManager linearLayout = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(linearLayout);
        SiftAdapter adapter = new SiftAdapter(getContext());
        // The wrapper holds the inner adapter plus the header. The inner adapter is what this
        // method returns, but the wrapper is what loadingData sets on the RecyclerView.
        withHF = new RecyclerAdapterWithHF(getContext(), adapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_active_top, null);
        withHF.addHeader(view);
        return adapter;
    }

    @Override
    public void itemClick(Object item, int position) {
        Bundle bundle = new Bundle();
        // The item is looked up by position in baseRecyclerAdapter; the item parameter is not
        // used.
        ActiveItemBean data = (ActiveItemBean) baseRecyclerAdapter.getItem(position);
        bundle.putSerializable(ActiveOfficalInfoActivity.ACTIVEBEAN, data);
        startActivity(getActivity(), ActiveOfficalInfoActivity.class, bundle);
    }

    @Override
    public void itemLongClick(Object item, int position) {

    }

    @Override
    public void loadingData() {
        recyclerView.setAdapter(withHF);
        // A page of 0 means nothing has loaded yet, so the first request asks for page 1.
        if(page == 0){
            page++;
        }
        SelActiv ac = new SelActiv();
        // These fixed filter values are sent with every official-activity request.
        ac.setActivitygg(0);
        ac.setType(4);
        ac.setNextPage(page);
        getOfficial(ac);
    }

    /**
     * 获取官方活动
     * @param ac
     */
    private void getOfficial(SelActiv ac) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActivOfficial(new RequestDate<>(ac))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException exception) {
                ToastUtils.getInstance().showCenter(exception.getMsg());
                // On failure the list is given null, and the refresh indicator is still stopped.
                baseRecyclerAdapter.setList(null);
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object t) {
                Logger.e("tagss-->" + t);
                ActiveOfficialBean item = new Gson().fromJson(t.toString(), ActiveOfficialBean.class);
                // An empty page after the first leaves page unchanged, so the next load asks for
                // the same page again. An empty first page still goes to the else branch: the list
                // is cleared and page moves from 1 to 2.
                if(item.getRecords().size()==0&&page>1){
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                }else {
                    if(page == 1){
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(item.getRecords());
                    page++;
                }
                stopRefreshView();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }
}
