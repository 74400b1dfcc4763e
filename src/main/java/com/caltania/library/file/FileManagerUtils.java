/*
 * Singleton that builds and creates subfolders under a named folder at the external storage root
 * and returns their absolute paths. It also turns files into Uris that can be shared with other
 * apps. Set folderName before the first folder request, since each getter creates its directory on
 * demand.
 */
package com.caltania.library.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用文件夹: 外部存储下以folderName命名, 分apk/audio/img/log/txt/compress子目录
 */
public class FileManagerUtils {

    private static FileManagerUtils instance;
    private String folderName = "";

    private FileManagerUtils() {
    }

    public static synchronized FileManagerUtils getInstance() {
        if (instance == null) {
            instance = new FileManagerUtils();
        }
        return instance;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    private String getFolder(String child) {
        // Example: folderName "demo" and child "img" give <external storage root>/demo/img.
        File dir = new File(new File(Environment.getExternalStorageDirectory(), folderName), child);
        if (!dir.exists()) {
            // The path is returned even if mkdirs fails, so writers must handle a directory that
            // does not exist.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getApkFolder() {
        return getFolder("apk");
    }

    public String getAudioFolder() {
        return getFolder("audio");
    }

    public String getImgFolder() {
        return getFolder("img");
    }

    public String getLogFolder() {
        return getFolder("log");
    }

    public String getTxtFolder() {
        return getFolder("txt");
    }

    public String getCompressFolder() {
        return getFolder("compress");
    }

    /**
     * 文件的Uri, 7.0起经FileProvider(应用包名.FileProvider)
     */
    public Uri getPathUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Needs a manifest provider whose authority is the package name plus ".FileProvider"
            // and whose paths cover file. Otherwise getUriForFile throws IllegalArgumentException.
            // Below API 24 a plain file Uri is used.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        }
        return Uri.fromFile(file);
    }
}
