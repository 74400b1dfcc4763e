/*
 * Holds one PopupWindow at a time. initPopup builds it, shows it at once and returns the inflated
 * view; show and dismiss then act on that window.
 */
package tormedor.kongzhongwl.top.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Inflates a layout into a PopupWindow and shows it centred over the anchor's window.
 */
public class PopWindowUtils {
    private PopupWindow popupWindow;
    private View anchor;

    public View initPopup(Activity activity, View anchor, int width, int height, int layoutRes) {
        this.anchor = anchor;
        // With a null root the layout's own root layout params are dropped, so the size comes only
        // from width and height.
        View view = LayoutInflater.from(activity).inflate(layoutRes, null);
        // Focusable, so the window takes key and touch focus and back closes it.
        popupWindow = new PopupWindow(view, width, height, true);
        // A background is set so that outside touches dismiss the window. Transparent keeps the
        // layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        show();
        return view;
    }

    public void show() {
        // Does nothing before initPopup or while the window is already showing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            // CENTER with zero offsets centres the window in the anchor's window. The anchor only
            // supplies that window.
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
