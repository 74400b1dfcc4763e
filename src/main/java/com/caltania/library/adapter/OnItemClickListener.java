/*
 * Callback for row taps and long presses, given the row view and its adapter position.
 */
package com.caltania.library.adapter;

import android.view.View;

/**
 * 列表子项点击/长按
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
