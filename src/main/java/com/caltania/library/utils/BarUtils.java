/*
 * Status bar helpers: read the bar height from the system dimension resource, size a placeholder
 * view to it, and switch the light-status-bar flag.
 */
package com.caltania.library.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 状态栏工具
 */
public class BarUtils {

    /**
     * 状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the resource is not found, which collapses the placeholder.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 把占位控件的高度设为状态栏高度
     */
    public static void setBarHeight(Context context, View view) {
        // The view must already have layout params, for example from being inflated inside a
        // parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    /**
     * 状态栏文字颜色: 1 深色文字, 其他 浅色文字
     */
    public static void setBarTextColor(Window window, int mode) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (mode == 1) {
            // This flag takes effect on API 23 and later. OR and AND-NOT change only this bit and
            // keep the other visibility flags.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
