/*
 * Holds the entity list and an optional row click listener for a RecyclerView whose rows are
 * BaseViewHolder. The protected onItemClickListener is the value BaseViewHolder's constructor
 * takes to wire row taps. Every mutator changes listData and then calls notifyDataSetChanged,
 * which rebinds all visible rows rather than animating single changes.
 */
package com.caltania.library.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.caltania.library.adapter.views.AdapterView;
import com.caltania.library.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类: 持有数据列表和子项点击监听
 */
public abstract class BaseRecyclerAdapter<T extends BaseEntity> extends RecyclerView.Adapter<BaseViewHolder>
        implements AdapterView<T> {

    protected Context context;
    /**
     * Set this before rows are created. BaseViewHolder attaches its click handlers only in its
     * constructor, so holders built while this is null never report taps.
     */
    protected OnItemClickListener onItemClickListener;
    private final List<T> listData = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getListData() {
        return listData;
    }

    public T getItem(int position) {
        return listData.get(position);
    }

    /**
     * 追加一页数据, null不追加
     */
    public void setList(List<T> list) {
        if (list != null) {
            listData.addAll(list);
        }
        // Notifies even when list is null, so the view still refreshes. Example: 20 items plus a
        // page of 10 gives 30, and a following null keeps 30.
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T item) {
        listData.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, T item) {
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

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
