package com.caltania.library.widget.photoview;

import android.widget.ImageView;

/**
 * 图片点击监听
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will receive a callback if
     * the user taps anywhere on the photo, not on empty space.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
