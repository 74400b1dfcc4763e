/*
 * Contract for a screen with an expandable list of BaseEntity items. It supplies the adapter,
 * header and footer views and the group indicator, and switches refresh and load-more on or off.
 * It receives clicks with the item and its group index, plus the child index for children.
 */
package com.caltania.library.base.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.caltania.library.adapter.BaseCommonExpandableListAdapter;
import com.caltania.library.entity.BaseEntity;

public interface BaseExpandableView<T extends BaseEntity> {

    /**
     * 处理Adapter
     */
    BaseCommonExpandableListAdapter<T> getAdapter();

    /**
     * 刷新
     */
    void setRefresh(boolean refresh);

    /**
     * 加载更多
     */
    void setLoadMore(boolean loadMore);

    /**
     * headerView
     */
    View getHeaderView();

    /**
     * footerView
     */
    View getFooterView();

    /**
     * 分组指示器
     */
    Drawable getGroupIndicator();

    /**
     * 二级组件点击
     */
    void onChildItemClick(Object t, int parentPos, int childPos);

    /**
     * 一级组件点击
     */
    void onGroupItemClick(Object t, int parentPos);

    void stopRefreshView();

    void loadingData();
}
