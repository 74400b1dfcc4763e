/*
 * Shared instance that shows short toasts on the application context, so callers need no Context
 * of their own.
 */
package tormedor.kongzhongwl.top.utils;

import android.widget.Toast;

import com.caltania.library.base.BaseApplication;

public class Tips {
    public static Tips instance = new Tips();

    public void tipShort(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
