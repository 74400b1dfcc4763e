package com.caltania.library.widget.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * convertView follows the Android adapter recycling pattern: it is a previously returned view that
 * can be refilled instead of inflating a new one.
 */
public interface WheelViewAdapter {
    // Get count of items
    int getItemsCount();

    // Get view for selected wheel item
    View getItem(int index, View convertView, ViewGroup parent);

    // Get view for additional wheel items. For example, for line label
    View getEmptyItem(View convertView, ViewGroup parent);

    // Register an observer that is called when changes happen to the data used
    // by this adapter.
    void registerDataSetObserver(DataSetObserver observer);

    // Unregister an observer that has previously been registered with this
    // adapter via {@link #registerDataSetObserver}.
    void unregisterDataSetObserver(DataSetObserver observer);
}
