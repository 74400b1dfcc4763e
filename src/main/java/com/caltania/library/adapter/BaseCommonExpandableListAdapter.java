/*
 * Stores the group entities for an ExpandableListView and answers group count, group lookup and
 * ids from that list. Children and all views come from subclasses. Because ids are plain
 * positions, hasStableIds reports false.
 */
package com.caltania.library.adapter;

import android.widget.BaseExpandableListAdapter;

import com.caltania.library.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级列表适配器基类: 一级数据为T的列表, 二级数据由子类给出
 */
public abstract class BaseCommonExpandableListAdapter<T extends BaseEntity> extends BaseExpandableListAdapter {

    private final List<T> listData = new ArrayList<>();

    public List<T> getListData() {
        return listData;
    }

    @Override
    public int getGroupCount() {
        return listData.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listData.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups. For example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row may be selected and clicked.
        return true;
    }
}
