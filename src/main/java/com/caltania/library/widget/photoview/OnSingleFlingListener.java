package com.caltania.library.widget.photoview;

import android.view.MotionEvent;

/**
 * Unlike OnGestureListener.onFling, this receives the raw MotionEvents and returns whether the
 * fling was consumed; the velocities are in pixels per second.
 */
public interface OnSingleFlingListener {

    /**
     * Called when a fling event happens.
     * Similar to GestureDetector.SimpleOnGestureListener#onFling(MotionEvent, MotionEvent, float,
     * float).
     * @param e1                            The first down motion event that started the fling.
     * @param e2                            The move motion event that triggered the current onFling.
     * @param velocityX                     The velocity of this fling measured in pixels per second along the x axis.
     * @param velocityY                     The velocity of this fling measured in pixels per second along the y axis.
     * @return                              true if the event is consumed, false if the event is to be passed to the next
     *                                      event handler.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
