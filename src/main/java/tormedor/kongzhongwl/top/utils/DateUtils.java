/*
 * Two-step date check: a regex for the shape, then strict parsing that rejects days that do not
 * exist.
 */
package tormedor.kongzhongwl.top.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /**
     * A real calendar date written as yyyy-MM-dd (the birthday picker's format).
     */
    public static boolean isDate(String date) {
        // The anchored match also rejects trailing text, which parse on its own would ignore.
        if (TextUtils.isEmpty(date) || !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Non-lenient, so 2021-02-30 throws instead of rolling over to March 2.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
