/*
 * Callback contract for one download: start, progress with byte counts, failure and completion
 * with the saved path.
 */
package com.caltania.library.download;

/**
 * 文件下载，下载回调接口
 *
 */
public interface DownloadCallBack {
    void onStart();
    void onProgress(int progress, long currentSize, long totalSize);
    void onFailed(Exception e);
    void onComplete(String path);
}
