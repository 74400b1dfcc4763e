/*
 * Downloads one URL per request over HTTP GET and saves it under a folder picked by the request's
 * action. IntentService handles each request on its worker thread, one at a time. Progress is
 * reported by broadcasting a single reused intent, limited to this app's package, that carries one
 * entity filled in as the download goes. The states follow the order START, then PROGRESS, then
 * COMPLETE or ERROR, using the keys that DownloadBroadCast reads.
 */
package com.caltania.library.download;

import static com.caltania.library.download.DownloadState.BROAD_CAST_ACTION;
import static com.caltania.library.download.DownloadState.COMPLETE;
import static com.caltania.library.download.DownloadState.DATA_KEY;
import static com.caltania.library.download.DownloadState.ERROR;
import static com.caltania.library.download.DownloadState.KEY_INTENT;
import static com.caltania.library.download.DownloadState.PROGRESS;
import static com.caltania.library.download.DownloadState.START;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.caltania.library.file.FileManagerUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载，下载处理服务
 *
 */
public class DownloadService extends IntentService {

    private static final String URL_PATH = "url_path";
    private static final String INSTALL = "install";

    public DownloadService() {
        super(DownloadService.class.getSimpleName());

    }

    /**
     * The type becomes the intent action, which later selects the folder and is stored as the
     * entity's file type; install is read back as the entity's open-after-download flag.
     */
    public static void startDownService(Context context, String type, String url, boolean install) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(type);
        intent.putExtra(URL_PATH, url);
        intent.putExtra(INSTALL, install);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent intent1 = new Intent(BROAD_CAST_ACTION); //广播初始化
        // Setting the package keeps the broadcast inside this app.
        intent1.setPackage(getPackageName());
        // A null intent returns before START is sent, so no broadcasts go out for it.
        if (null == intent) {
            return;
        }
        // START goes out with an empty entity; sizes, type and flag are only set once the response
        // is accepted.
        DownLoadEntity startEntity = new DownLoadEntity();
        intent1.putExtra(KEY_INTENT, START);//设定广播的状态为准备下载
        intent1.putExtra(DATA_KEY, startEntity);//设置广播实体
        sendBroadcast(intent1);//发送广播
        String action = intent.getAction();
        String rootPath;
        // APK, IMG and TXT each map to their own folder; any other action falls back to the image
        // folder.
        rootPath = DownloadType.APK.getName().equals(action) ? FileManagerUtils.getInstance().getApkFolder() :
                    DownloadType.IMG.getName().equals(action)? FileManagerUtils.getInstance().getImgFolder() :
                            DownloadType.TXT.getName().equals(action)? FileManagerUtils.getInstance().getTxtFolder() :
                                    FileManagerUtils.getInstance().getImgFolder();

        String url = intent.getStringExtra(URL_PATH);
        String localPath;
        HttpURLConnection urlConnection = null;
        BufferedInputStream bis = null;
        BufferedOutputStream out = null;
        try {
            URL murl = new URL(url);
            urlConnection = (HttpURLConnection) murl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.connect();
            // Any response other than 200 is reported as an ERROR broadcast carrying a
            // connection-failure exception, and nothing is written.
            if (urlConnection.getResponseCode() != 200) {
                intent1.putExtra(KEY_INTENT, ERROR);//发送广播，状态为错误
                startEntity.setException(new Exception("连接失败"));//报错
                intent1.putExtra(DATA_KEY, startEntity);//设置广播实体
                sendBroadcast(intent1);//发送广播
                return;
            }
            long contentLength = urlConnection.getContentLength();//获取长度
            final String file = urlConnection.getURL().getPath();
            // The file name is the last path segment, e.g. "/files/app.apk" gives "app.apk"; a
            // file with that name already in the folder is overwritten.
            String fileName = file.substring(file.lastIndexOf(File.separatorChar) + 1);  //获取文件名

            bis = new BufferedInputStream(urlConnection.getInputStream());

            localPath = rootPath + File.separatorChar + fileName;
            File lFile = new File(localPath);
            if (!lFile.getParentFile().exists())
                lFile.getParentFile().mkdirs();

            out = new BufferedOutputStream(new FileOutputStream(lFile));

            byte[] b = new byte[1024];
            int len;
            long total = 0;
            startEntity.setTotalSize(contentLength);
            startEntity.setFileType(action);
            startEntity.setInstall(intent.getBooleanExtra(INSTALL,false));

            while ((len = bis.read(b)) != -1) {
                total += len;
                out.write(b, 0, len);
                out.flush();
                // Percent of bytes written, e.g. 1024 of 5000 bytes gives 1024*100/5000 = 20.
                int p = (int) (total * 100 / contentLength);
                // A broadcast is sent only when the integer percent rises, so small reads that
                // stay at the same percent send nothing.
                if (p > startEntity.getProgress()) { // 每 1% 回调更新
                    startEntity.setCurrentSize(total);//设置当前文件大小
                    startEntity.setProgress(p);//设置进度
                    intent1.putExtra(KEY_INTENT, PROGRESS);//发送广播，状态为下载中
                    intent1.putExtra(DATA_KEY, startEntity);//设置广播实体
                    sendBroadcast(intent1);
                }
            }
            // The local path is set only here, so the receiver's open step sees it only after a
            // completed download.
            startEntity.setLocalPath(localPath);
            intent1.putExtra(KEY_INTENT, COMPLETE);//发送广播，状态为下载完成
            intent1.putExtra(DATA_KEY, startEntity);//设置广播实体
            sendBroadcast(intent1);
        } catch (Exception e) {
            // Any exception during connect, read or write sends ERROR with the exception on the
            // entity and stops the download.
            intent1.putExtra(KEY_INTENT, ERROR);
            startEntity.setException(e);
            sendBroadcast(intent1);
            e.printStackTrace();
        } finally {
            try {
                // Close failures are only logged; the connection is still disconnected afterwards.
                if (bis != null)
                    bis.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null)
                urlConnection.disconnect();
        }
    }
}
