/*
 * Fixed download file kinds, each carrying a lowercase string returned by getName.
 */
package com.caltania.library.download;

/**
 * 下载文件类型, 名称作为下载服务的action
 */
public enum DownloadType {
    APK("apk"), IMG("img"), TXT("txt");

    private final String name;

    DownloadType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
