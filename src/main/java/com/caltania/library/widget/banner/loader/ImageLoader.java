/*
 * Banner passes each raw list entry to a subclass, which decides how to draw it.
 */
package com.caltania.library.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图图片加载
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
