package com.caltania.library.widget.photoview;

/**
 * 图片拖动监听
 * A callback to be invoked when the Photo is being dragged.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the Photo is being dragged by a single pointer.
     *
     * @param dx - The change of the coordinates in the x-direction
     * @param dy - The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);
}
