package com.caltania.library.widget.photoview;

import android.widget.ImageView;

/**
 * A callback to be invoked when the ImageView is tapped with a single
 * tap outside the image.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will only receive a callback
     * if the user taps on the area outside the image.
     *
     * @param imageView - ImageView that the user has tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
