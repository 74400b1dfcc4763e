package com.caltania.library.widget.wheel;

/**
 * Reports a click as an item index, not as the item's view.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel
     * the wheel view
     * @param itemIndex
     * the item index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
