package com.caltania.library.widget.photoview;

import android.graphics.RectF;

/**
 * 监听缩放、移动时候图片大小变化
 *         A callback to be invoked when the Matrix has changed for a {@link PhotoView}.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the view's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
