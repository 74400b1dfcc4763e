package com.caltania.library.widget.wheel;

/**
 * Gives both the previous and the new value, so listeners need not keep their own state.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param wheel
     * wheel view whose value has changed
     * @param oldValue
     * old value
     * @param newValue
     * new value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
