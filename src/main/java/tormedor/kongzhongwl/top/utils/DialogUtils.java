/*
 * Shows a two-button confirmation dialog in one call, built either from ready-made text or from
 * string resource ids.
 */
package tormedor.kongzhongwl.top.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;

import androidx.appcompat.app.AlertDialog;

import tormedor.kongzhongwl.top.R;

public class DialogUtils {
    public static void createDialogNormal(Context context, String title, Spannable message, Spannable negative, DialogInterface.OnClickListener negativeListener, Spannable positive, DialogInterface.OnClickListener positiveListener) {
        // setCancelable(false) means back presses and outside touches do not close the dialog, so
        // only one of its two buttons dismisses it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive,positiveListener)
                .setCancelable(false)
                .show();
    }
    public static void createDialogNormal(Context context, int title, int message, int negative, DialogInterface.OnClickListener negativeListener, int positive, DialogInterface.OnClickListener positiveListener) {
        // The resource-id overload applies the AppTheme_Dark_Dialog style, while the text overload
        // uses the context's default dialog theme.
        new AlertDialog.Builder(context,R.style.AppTheme_Dark_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, negativeListener)
                .setPositiveButton(positive,positiveListener)
                .setCancelable(false)
                .show();
    }
}
