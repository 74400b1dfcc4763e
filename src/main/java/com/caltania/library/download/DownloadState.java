package com.caltania.library.download;

/**
 * 文件下载，下载状态
 */
public class DownloadState {

    // 下载的数据键值
    public static final String DATA_KEY="start";
    // 广播的主键
    public static final String KEY_INTENT="key_intent";

    // 广播的常量
    public static final int START=1;//准备开始
    /**
     * These values travel under KEY_INTENT; the receiver's default of 0 matches none of them.
     */
    public static final int PROGRESS=2;//下载中
    public static final int ERROR=3;//下载出错
    public static final int  COMPLETE= 4;//下载成功

    // 广播的 action
    public static final String BROAD_CAST_ACTION = "broad_cast_action";
}
