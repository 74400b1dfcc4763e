package com.caltania.library.widget.photoview;

/**
 * 缩放监听
 */
public interface OnScaleChangedListener {

    /**
     *
     * @param scaleFactor               缩放因子
     * @param focusX                    支点x坐标
     * @param focusY                    支点y坐标
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
