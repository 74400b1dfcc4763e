/*
 * Contract for a plain list screen of BaseEntity items. It supplies a BaseCommAdapter, switches
 * refresh and load-more, and receives item clicks by position.
 */
package com.caltania.library.base.view;

import com.caltania.library.adapter.BaseCommAdapter;
import com.caltania.library.entity.BaseEntity;

public interface BaseListView<T extends BaseEntity> {

	/**
	 * 处理Adapter
	 */
	BaseCommAdapter<T> getAdapter();

	/**
	 * 刷新
	 */
	void setRefresh(boolean refresh);

	/**
	 * 加载更多
	 */
	void setLoadMore(boolean loadMore);

	void stopRefreshView();

	void loadingData();

	/**
	 * 点击
	 */
	void itemClick(Object t, int pos);
}
