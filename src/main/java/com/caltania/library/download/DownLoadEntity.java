/*
 * Mutable Serializable record of one download's state: file type, destination path, progress,
 * install flag, byte counts and any failure. Being Serializable, it can travel in Intent extras or
 * Bundles.
 */
package com.caltania.library.download;

import java.io.Serializable;

/**
 * 下载信息: 进度, 大小, 类型, 本地路径, 异常
 */
public class DownLoadEntity implements Serializable {

    private String fileType;
    private String localPath;
    private int progress;
    private boolean install;
    private long currentSize;
    private long totalSize;
    /**
     * Throwable is Serializable, so a set exception keeps the entity serializable as long as the
     * exception's own fields are.
     */
    private Exception exception;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
