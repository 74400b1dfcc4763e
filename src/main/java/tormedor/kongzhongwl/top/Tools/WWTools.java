/*
 * Static helpers that format JSON text for logging, save a bitmap to the app cache as a JPEG file,
 * and close the soft keyboard for a view.
 */
package tormedor.kongzhongwl.top.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.caltania.library.base.BaseApplication;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WWTools {
    /**
     * Indented JSON for the log; text that is not JSON comes back as it is.
     */
    public static String abJson(String json) {
        try {
            // A new Gson is built on each call, and parse errors thrown as RuntimeException are
            // caught below.
            return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }

    /**
     * Writes the bitmap as a JPEG into the cache folder, for upload.
     */
    public static File getFile(Bitmap bitmap) {
        // The name comes from the current milliseconds, so two calls in the same millisecond write
        // to the same file.
        File file = new File(BaseApplication.getContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // The File is still returned after a failed write, so it may be missing, empty or
            // partial.
            Logger.e(e, "getFile");
        }
        return file;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
