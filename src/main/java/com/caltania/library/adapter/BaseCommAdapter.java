/*
 * Keeps a list of entities for a ListView or GridView and answers the adapter's count, item and id
 * lookups from it. Subclasses supply getView. Each add, insert, remove or clear first changes the
 * list and then calls notifyDataSetChanged, so the attached view redraws from the new contents.
 */
package com.caltania.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.caltania.library.adapter.views.AdapterView;
import com.caltania.library.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView适配器基类
 */
public abstract class BaseCommAdapter<T extends BaseEntity> extends BaseAdapter implements AdapterView<T> {

    protected Context mContext;
    protected LayoutInflater inflater;
    /**
     * Final, so the adapter always works on this one list. Callers who change it through
     * getListData must call notifyDataSetChanged themselves.
     */
    private final List<T> listData = new ArrayList<>();

    public BaseCommAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getListData() {
        return listData;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when items before it are inserted or removed.
        return position;
    }

    @Override
    public void addItem(T item) {
        listData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, T item) {
        // position must be from 0 to getCount(). Otherwise ArrayList throws
        // IndexOutOfBoundsException before any notify happens.
        listData.add(position, item);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        listData.remove(position);
        notifyDataSetChanged();
    }
}
