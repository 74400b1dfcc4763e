/*
 * Base activity for a paged list screen: a RecyclerView inside a SmartRefreshLayout, with an
 * EmptyLayoutView shown when there is nothing to list. initView wires the views and listeners, and
 * initData checks the network before calling the subclass's loadingData. Pull-to-refresh resets
 * page and clears the adapter before loading, while load-more calls loadingData with page as the
 * subclass left it. After a load, stopRefreshView turns the gestures back on from the flags set
 * through setLoadMore and setRefresh, and picks the list or the empty view by item count.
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
 * Func:可下拉刷新的列表Activity基类
 */
public abstract class BaseRecyclerActivity<T extends BaseEntity> extends BaseActivity implements BaseRecyclerView {
    protected SmartRefreshLayout refreshLayout;
    protected EmptyLayoutView emptyLayoutView;
    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter<T> baseRecyclerAdapter;
    /**
     * Page index read by loadingData; reset to the default_page integer resource on init and on
     * refresh, and never advanced here, so moving it forward between loads is left to subclasses.
     */
    protected int page;
    /**
     * Gesture states that stopRefreshView applies after each load; both start true and change only
     * through setLoadMore and setRefresh.
     */
    private boolean isLoadMore = true;
    private boolean isRefresh = true;

    @Override
    protected void initView() {
        page = this.getResources().getInteger(R.integer.default_page);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayoutView = findViewById(R.id.empty_layout_view);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        baseRecyclerAdapter = getAdapter();
        if (baseRecyclerAdapter != null) {
            recyclerView.setAdapter(baseRecyclerAdapter);
        }
        // Both gestures stay off until the first load ends, so no refresh or load-more can start
        // on top of it; stopRefreshView enables them again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the default page and empties the adapter first, so the
                // reloaded first page replaces the old rows instead of being appended to them.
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
                // The clicked row's entity is looked up by position in the adapter's list data, so
                // rows must map one-to-one onto that list.
                itemClick(baseRecyclerAdapter.getListData().get(position),position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                itemLongClick(baseRecyclerAdapter.getListData().get(position),position);
            }
        });
        emptyLayoutView.setOnRetryClickListener(new EmptyLayoutView.OnRetryClickListener() {
            @Override
            public void onClick() {
                // Gestures are switched off again before retrying, the same state initView sets
                // before the first load.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a network, loadingData is skipped, the empty layout shows the network-error
        // image with a retry prompt, and the list is hidden.
        if (NetUtil.isNetworkAvailable(this)) {//检测网络是否可用
            loadingData();
        } else {//无网络时提示需要网络
            emptyLayoutView.setEmptyLayout(R.mipmap.icon_net_error,
                    getString(R.string.no_net_work),
                    getString(R.string.click_retry));
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_recycler;
    }

    /**
     * 获取布局管理类,默认是线性管理
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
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
        // With zero items the list is hidden, the empty view shown, and load-more forced off
        // whatever isLoadMore says.
        if (baseRecyclerAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayoutView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
        // Runs after every stop, replacing any network-error text from initData with the
        // empty-data message.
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
