/*
 * Short toasts on the application context: a static plain form, plus instance forms placed at the
 * screen's centre or bottom.
 */
package tormedor.kongzhongwl.top.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.caltania.library.base.BaseApplication;

public class ToastUtils {
    private static ToastUtils instance;

    /**
     * Lazily created and not synchronised. The class has no state, so an extra instance would
     * behave the same.
     */
    public static ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void showCenter(String msg) {
        show(msg, Gravity.CENTER);
    }

    public void showBottom(String msg) {
        show(msg, Gravity.BOTTOM);
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private void show(String msg, int gravity) {
        Toast toast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
        // No x or y offset from the chosen gravity.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
