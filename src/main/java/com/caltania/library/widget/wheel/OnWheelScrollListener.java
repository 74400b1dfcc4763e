package com.caltania.library.widget.wheel;

/**
 * Start and finish are separate callbacks, so implementers must provide both even if only one is
 * used.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel
     * the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel
     * the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
