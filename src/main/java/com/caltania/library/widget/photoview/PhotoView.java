/*
 * Image view that adds nothing to AppCompatImageView beyond its two constructors, so it shows
 * images exactly as its parent does.
 */
package com.caltania.library.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片查看控件
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
