/*
 * Fragment counterpart of the refreshable list activity: the same RecyclerView, SmartRefreshLayout
 * and EmptyLayoutView flow, built inside the inflated root view. initView keeps rootView for
 * subclasses, sets up the views, then installs listeners that call the subclass's loadingData.
 * Refresh resets page and clears the adapter first; load-more reuses whatever page the subclass
 * has set. Context-dependent calls go through getContext, so they rely on the fragment being
 * attached.
 */
package com.caltania.library.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.OnItemClickListener;
import com.caltania.library.base.view.BaseRecyclerView;
import com.caltania.library.entity.BaseEntity;
import com.caltania.library.utils.NetUtil;
import com.caltania.library.widget.EmptyLayoutView;
import com.kwz.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Fun:可下拉刷新的列表
 */
public abstract class BaseRecyclerFragment<T extends BaseEntity> extends BaseFragment implements BaseRecyclerView {
    protected BaseRecyclerAdapter<T> baseRecyclerAdapter;
    protected SmartRefreshLayout refreshLayout;
    protected EmptyLayoutView emptyLayoutView;
    protected RecyclerView recyclerView;
    protected View rootView;
    /**
     * Page index handed to loadingData; set from the default_page resource in initView and on each
     * refresh, and otherwise only changed by subclasses.
     */
    protected int page;
    /**
     * Flags copied onto the refresh layout in stopRefreshView; both default to true until
     * setLoadMore or setRefresh changes them.
     */
    private boolean isLoadMore = true;
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }

    @Override
    protected void initView(View rootView) {
        // Kept so subclasses can find their own views in the same inflated layout.
        this.rootView = rootView;
        page = this.getResources().getInteger(R.integer.default_page);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        emptyLayoutView = rootView.findViewById(R.id.empty_layout_view);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        baseRecyclerAdapter = getAdapter();
        if (baseRecyclerAdapter != null) {
            recyclerView.setAdapter(baseRecyclerAdapter);
        }
        // Gestures start disabled and are only enabled once stopRefreshView runs after the first
        // load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page goes back to the default and the adapter is cleared before loading, so a
                // refresh shows only fresh data.
                page = getResources().getInteger(R.integer.default_page);
                baseRecyclerAdapter.clear();
                loadingData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingData();
            }
        });
        baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes straight into the adapter's list data to get the entity passed
                // to itemClick, with no header or offset adjustment.
                itemClick(baseRecyclerAdapter.getListData().get(position), position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                itemLongClick(baseRecyclerAdapter.getListData().get(position), position);
            }
        });
        emptyLayoutView.setOnRetryClickListener(new EmptyLayoutView.OnRetryClickListener() {
            @Override
            public void onClick() {
                // Retry restores the disabled-gesture state before starting over through initData.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // loadingData runs only when the network check passes; otherwise the retry layout with the
        // no-network image is shown and the list hidden.
        if (NetUtil.isNetworkAvailable(getContext())) {//检测网络是否可用
            loadingData();
        } else {//无网络时提示需要网络
            emptyLayoutView.setEmptyLayout(R.mipmap.icon_net_error,
                    getString(R.string.no_net_work),
                    getString(R.string.click_retry));
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取布局管理类,默认是线性管理
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 停止刷新操作
     */
    @Override
    public void stopRefreshView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isLoadMore);
        // An empty adapter hides the list, shows the empty view, and keeps load-more off even if
        // isLoadMore is true.
        if (baseRecyclerAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayoutView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
        // Set after every stop, so an empty result shows the empty-data message, not the earlier
        // network-error text.
        emptyLayoutView.setEmptyLayout(R.mipmap.icon_empty_data,
                getString(R.string.empty_data));
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    @Override
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
