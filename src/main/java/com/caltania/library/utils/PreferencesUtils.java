/*
 * Static helpers that read and write keys in a private SharedPreferences file named "config".
 */
package com.caltania.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取, 与应用的PreferencesUtil共用"config"文件
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so the
        // value can be read back right away.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringValues(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return getPreferences(context).getString(key, "");
    }

    public static void saveBooleanValues(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
