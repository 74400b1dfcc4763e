package com.caltania.library.widget.photoview;

/**
 * 缩放手势监听
 * Interface definition for a callback to be invoked when a view has been touched.
 */
interface OnGestureListener {

    /**
     * Package-private, so only types in this package can implement or call it; onDrag matches
     * OnViewDragListener's signature.
     */
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /**
     * 缩放
     * @param scaleFactor               缩放因子
     * @param focusX                    支点x坐标
     * @param focusY                    支点y坐标
     */
    void onScale(float scaleFactor, float focusX, float focusY);

}
