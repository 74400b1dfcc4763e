/*
 * Spinner built on the platform's default progressBarStyle and forced into indeterminate mode.
 */
package com.caltania.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 圆形加载进度(不确定进度)
 */
public class CircularProgress extends ProgressBar {

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        // The default style attribute fills in only what attrs leave unset.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
