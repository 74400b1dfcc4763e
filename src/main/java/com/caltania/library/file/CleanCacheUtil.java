/*
 * Empties the app's internal and external cache directories recursively. Both directories
 * themselves are kept.
 */
package com.caltania.library.file;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存
 */
public class CleanCacheUtil {

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable.
        if (externalCache != null) {
            deleteDir(externalCache);
        }
    }

    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A child directory is emptied first, because File.delete fails on a directory
                    // that still has entries.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
