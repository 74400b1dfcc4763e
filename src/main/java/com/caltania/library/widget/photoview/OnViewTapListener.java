package com.caltania.library.widget.photoview;

import android.view.View;

/**
 * 点击监听
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will receive a callback if
     * the user taps anywhere on the view, tapping on empty space will not trigger the callback.
     */
    void onViewTap(View view, float x, float y);
}
