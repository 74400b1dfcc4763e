/*
 * Shows the wallet transaction log a page at a time on top of BaseRecyclerActivity. The base class
 * calls loadingData, and this class supplies the adapter and the request; page is the base class's
 * counter, sent with each request and advanced only after a page arrives. Rows are Deal objects
 * drawn by DealAdapter.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.base.BaseRecyclerActivity;
import com.caltania.library.entity.BaseEntity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetjyjlBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 交易记录: 钱包流水, 分页加载.
 */
public class DealActivity extends BaseRecyclerActivity<DealActivity.Deal> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation_bar)
    ConstraintLayout navigationBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal;
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("交易记录");
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // The base class keeps this adapter as baseRecyclerAdapter, which loadingData fills.
        return new DealAdapter(this);
    }

    @Override
    public void loadingData() {
        GetjyjlBean bean = new GetjyjlBean();
        bean.setUserid(UserInfos.getUserInfo().getId());
        // Sends whatever page holds when the load is triggered.
        bean.setPageNo(page);
        HttpRxObservable.getObservable(ApiUtils.getMineApi().jyjl(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
                // The refresh indicator stops on both outcomes; on error page is not advanced, so
                // the next load asks for the same page.
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) {
                // The response is parsed into Deal objects and handed to the adapter before page
                // moves on, so after page n arrives the next request sends n + 1.
                baseRecyclerAdapter.setList(GsonUtils.jsonToList(o.toString(), Deal.class));
                stopRefreshView();
                page++;
            }
        });
    }

    @Override
    public void itemClick(Object o, int position) {
    }

    @Override
    public void itemLongClick(Object o, int position) {
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /** 一条流水: 名目, 金额 (带正负号), 时间 */
    public static class Deal extends BaseEntity {
        /**
         * Filled from the JSON list in loadingData and read directly by DealAdapter, which can
         * reach these private fields because both classes are nested in DealActivity.
         */
        private String title;
        private String money;
        private String createdate;
    }

    /**
     * Binds each Deal into item_deal; clicks go to the listener handed to each BaseViewHolder.
     */
    static class DealAdapter extends BaseRecyclerAdapter<Deal> {
        DealAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_deal, parent, false), onItemClickListener);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // money is shown as the server sent it with the money_title string appended, so any
            // sign comes from the server value.
            Deal deal = getItem(position);
            View v = holder.itemView;
            ((TextView) v.findViewById(R.id.tv_title)).setText(deal.title);
            ((TextView) v.findViewById(R.id.tv_money)).setText(deal.money + context.getString(R.string.money_title));
            ((TextView) v.findViewById(R.id.tv_time)).setText(deal.createdate);
        }
    }
}
