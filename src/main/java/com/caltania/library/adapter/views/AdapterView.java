/*
 * Declares the operations an adapter exposes for adding, inserting, clearing and removing items.
 */
package com.caltania.library.adapter.views;

/**
 * 适配器增加子项接口
 *
 * @param <T>
 */
public interface AdapterView<T> {
    void addItem(T paramT);

    void addItem(int paramInt, T paramT);

    void clear();

    void removeItem(int paramInt);
}
