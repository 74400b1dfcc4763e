/*
 * Contract for a RecyclerView screen of BaseEntity items. It supplies the adapter and layout
 * manager, switches refresh and load-more, and receives clicks by position.
 */
package com.caltania.library.base.view;

import androidx.recyclerview.widget.RecyclerView;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.entity.BaseEntity;

public interface BaseRecyclerView<T extends BaseEntity> {

    /**
     * 处理Adapter
     */
    BaseRecyclerAdapter<T> getAdapter();

    /**
     * 刷新
     */
    void setRefresh(boolean refresh);

    /**
     * 加载更多
     */
    void setLoadMore(boolean loadMore);

    /**
     * layoutManager
     */
    RecyclerView.LayoutManager getLayoutManager();

    void stopRefreshView();

    void loadingData();

    /**
     * 点击
     */
    void itemClick(Object t, int pos);

    /**
     * Long-press counterpart of itemClick, with the same item and position arguments.
     */
    void itemLongClick(Object t, int pos);
}
