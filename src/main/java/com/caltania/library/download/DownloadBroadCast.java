/*
 * Turns download state broadcasts into event bus messages and, when a finished image or text file
 * is flagged for opening, launches a viewer for it. The download entity arrives under DATA_KEY and
 * the state under KEY_INTENT, the same keys DownloadService sets; each state is forwarded with its
 * own message code, so listeners tell start, progress, completion and error apart by that code.
 */
package com.caltania.library.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caltania.library.file.FileManagerUtils;
import com.caltania.library.utils.eventbus.EventBusUtils;

import java.io.File;

/**
 *  文件下载，广播接收器
 *
 */
public class DownloadBroadCast extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        DownLoadEntity startEntity = (DownLoadEntity) intent.getSerializableExtra(DownloadState.DATA_KEY);
        // A missing state falls back to 0, which matches no case, so such an intent is ignored.
        int state = intent.getIntExtra(DownloadState.KEY_INTENT, 0);
        switch (state) {
            case DownloadState.START: // 下载开始，做通知

                EventBusUtils.getInstance().sendMessage(1000,startEntity);

                break;
            case DownloadState.PROGRESS: // 更新进度，实时通知

                EventBusUtils.getInstance().sendMessage(2000,startEntity);

                break;
            case DownloadState.ERROR: // 下载错误

                EventBusUtils.getInstance().sendMessage(4000,startEntity);

                break;
            case DownloadState.COMPLETE: //下载完成

                EventBusUtils.getInstance().sendMessage(3000,startEntity);

                // The install flag is the boolean passed to DownloadService.startDownService,
                // copied onto the entity before the data is read.
                if(startEntity.isInstall()){//是否需要打开
                    // The file type holds the intent action the download was started with, so it
                    // is compared against the same DownloadType names.
                    if (DownloadType.IMG.getName().equals(startEntity.getFileType())) {//打开图片
                        Intent intent2 = new Intent();
                        intent2.setAction(Intent.ACTION_VIEW);
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // NEW_TASK is needed because a receiver's context is not an activity; the
                        // read-URI grant lets the viewer open the file through the returned URI.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Uri uri = FileManagerUtils.getInstance().getPathUri(context, new File(startEntity.getLocalPath()));
                        intent2.setDataAndType(uri, "image/*");
                        context.startActivity(intent2);
                    }else if(DownloadType.TXT.getName().equals(startEntity.getFileType())){//打开txt
                        // Same launch as the image branch, except the MIME type is text/plain.
                        Intent intent3 = new Intent();
                        intent3.setAction(Intent.ACTION_VIEW);
                        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        Uri uri = FileManagerUtils.getInstance().getPathUri(context, new File(startEntity.getLocalPath()));
                        intent3.setDataAndType(uri, "text/plain");
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                    }else if(DownloadType.APK.getName().equals(startEntity.getFileType())){
                        // apk 暂不处理
                    }

                }

                break;
        }
    }

}
