/*
 * Activity base that shows an expandable list inside a pull-to-refresh layout, with an empty or
 * error view in place of the list when there is nothing to show. initView wires the views, the
 * adapter from getAdapter, the optional indicator, header and footer, and the click and retry
 * listeners. initData checks the network and then calls loadingData. stopRefreshView ends a load:
 * it closes both refresh animations, re-applies the refresh and load-more switches from the
 * isRefresh and isLoadMore flags, and shows either the list or the empty view by group count. page
 * holds the paging position, reset to the default page on pull-to-refresh.
 */
package com.caltania.library.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ExpandableListView;

import com.caltania.library.adapter.BaseCommonExpandableListAdapter;
import com.caltania.library.base.view.BaseExpandableView;
import com.caltania.library.entity.BaseEntity;
import com.caltania.library.utils.NetUtil;
import com.caltania.library.widget.EmptyLayoutView;
import com.kwz.library.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseExpandableListActivity<T extends BaseEntity> extends BaseActivity implements BaseExpandableView {

    protected BaseCommonExpandableListAdapter<T> baseCommonExpandableListAdapter;
    protected SmartRefreshLayout refreshLayout;
    protected EmptyLayoutView emptyLayoutView;
    protected ExpandableListView expandableListView;
    protected View headerView;
    protected View footerView;
    protected int page;
    /**
     * Desired switch states, applied only in stopRefreshView; setRefresh and setLoadMore change
     * only these flags, not the layout.
     */
    private boolean isLoadMore = true;
    private boolean isRefresh = true;

    @Override
    public void stopRefreshView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isLoadMore);
        if (baseCommonExpandableListAdapter.getGroupCount() > 0) {
            expandableListView.setVisibility(View.VISIBLE);
            emptyLayoutView.setVisibility(View.GONE);
        } else {
            expandableListView.setVisibility(View.GONE);
            emptyLayoutView.setVisibility(View.VISIBLE);
            // With no groups, load-more stays off whatever isLoadMore says, e.g. setLoadMore(true)
            // with zero groups still leaves it disabled.
            refreshLayout.setEnableLoadMore(false);
        }
        // This always resets the empty view to the no-data look, so the network-error look set by
        // initData is replaced whenever this runs.
        emptyLayoutView.setEmptyLayout(R.mipmap.icon_empty_data, getResources().getString(R.string.empty_data));
    }

    @Override
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    @Override
    protected void initView() {
        page = getResources().getInteger(R.integer.default_page);
        refreshLayout = findViewById(R.id.refreshLayout);
        emptyLayoutView = findViewById(R.id.empty_layout_view);
        expandableListView = findViewById(R.id.expandableListView);
        baseCommonExpandableListAdapter = getAdapter();
        // When getAdapter returns null, no adapter is attached to the list.
        if (baseCommonExpandableListAdapter != null) {
            expandableListView.setAdapter(baseCommonExpandableListAdapter);
        }
        // Both gestures stay off until stopRefreshView first applies the flags.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging from the default page, while load-more keeps the
                // current page value.
                page = getResources().getInteger(R.integer.default_page);
                loadingData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingData();
            }
        });
        expandableListView.setGroupIndicator(getGroupIndicator());
        // 添加Header
        headerView = getHeaderView();
        if (headerView != null) {
            expandableListView.addHeaderView(headerView);
        }
        // 添加Footer
        footerView = getFooterView();
        if (footerView != null) {
            expandableListView.addFooterView(footerView);
        }
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onChildItemClick(baseCommonExpandableListAdapter.getChild(groupPosition, childPosition), groupPosition, childPosition);
                // Returning false leaves the click unconsumed, so the list's own default handling
                // still runs, such as expanding or collapsing a group.
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                onGroupItemClick(baseCommonExpandableListAdapter.getGroup(groupPosition), groupPosition);
                return false;
            }
        });
        emptyLayoutView.setOnRetryClickListener(new EmptyLayoutView.OnRetryClickListener() {
            @Override
            public void onClick() {
                // Retry turns both gestures off again before reloading, and the flags take effect
                // again at the next stopRefreshView.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        if (NetUtil.isNetworkAvailable(this)) {
            loadingData();
        } else {
            // When offline, the list is hidden and the empty view shows the network-error image,
            // message and retry text instead of loading.
            emptyLayoutView.setEmptyLayout(R.mipmap.icon_net_error, getString(R.string.no_net_work), getString(R.string.click_retry));
            expandableListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_expandable_list;
    }

    /**
     * These return null by default for the indicator, header and footer, and subclasses override
     * them to provide one.
     */
    @Override
    public Drawable getGroupIndicator() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView() {
        return null;
    }

}
