/*
 * Exposes the device's API level as an int for version checks.
 */
package com.caltania.library.utils;

import android.os.Build;

/**
 * 应用/系统信息
 */
public class AppUtils {

    /**
     * 系统版本号(SDK_INT)
     */
    public static int getBuildLevel() {
        return Build.VERSION.SDK_INT;
    }
}
