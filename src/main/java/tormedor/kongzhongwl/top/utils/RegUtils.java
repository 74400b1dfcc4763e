package tormedor.kongzhongwl.top.utils;

import android.text.TextUtils;

import java.util.Locale;

public class RegUtils {
    /**
     * 手机号: 11 digits starting with 1 and a second digit 3-9.
     */
    public static Boolean isMobileRight(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Distance with two decimals; a missing or non-numeric distance shows as "线上".
     */
    public static String formateDouble(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "线上";
        }
        try {
            return String.format(Locale.CHINA, "%.2f", Double.parseDouble(distance.trim()));
        } catch (NumberFormatException e) {
            return "线上";
        }
    }
}
