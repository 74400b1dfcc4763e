/*
 * Contract for a view that receives a list of TableEntity rows.
 */
package com.caltania.library.adapter.views;

import com.caltania.library.entity.TableEntity;

import java.util.List;

public interface BaseTableView {
    void setData(List<TableEntity> listData);
}
