/*
 * Turns an image Uri into a file system path. A file URI gives its own path, and a content URI is
 * looked up in the media DATA column. When neither gives a path, one is built from the URI's last
 * segment in the shared pictures directory, or in the app's own pictures directory if no such file
 * exists there.
 */
package tormedor.kongzhongwl.top.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class ImageUtils {
    public static String getRealFilePath(final Context context, final Uri uri) {
        final String scheme = uri.getScheme();
        String data = "";
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the first row is read; a row without a DATA column leaves data empty.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index > -1) {
                    data = cursor.getString(index);
                }
            }
            cursor.close();
        }
        if (TextUtils.isEmpty(data)) {
            File file = null;
            String absolutePath = null;
            String filePathUri = uri.toString();
            String fileName = filePathUri.substring(filePathUri.lastIndexOf("/"));
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File dest = new File(path, fileName);
            if (dest.exists()) {
                absolutePath = dest.getAbsolutePath();
            } else {
                // fall back to the app-specific pictures directory
                file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File copyFileDircuw = new File(file, fileName);
                // This path is returned whether or not a file exists there.
                absolutePath = copyFileDircuw.getAbsolutePath();
            }
            data = absolutePath;
        }
        return data;
    }
}
