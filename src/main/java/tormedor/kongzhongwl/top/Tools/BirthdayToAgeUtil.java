/*
 * Turns date strings into display text. TimeString produces a Chinese relative-time label for a
 * timestamp, using getTime to convert both that timestamp and the current time into epoch
 * milliseconds. BirthdayToAge returns whole years of age for a yyyy-MM-dd birthday. Intermediate
 * values live in static fields shared across calls, and BirthdayToAge relies on stringToInt
 * filling year, month and day just before it reads them.
 */
package tormedor.kongzhongwl.top.Tools;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayToAgeUtil {
    /**
     * Static working state shared by all calls: stringToInt writes year through minute, and
     * BirthdayToAge reads year, month and day right after calling it.
     */
    private static String birthday;
    private static int age;
    private static String ageStr;
    private static int year;
    private static int month;
    private static int day;
    private static int hour;
    private static int minute;
    // 时间转换
    public static String TimeString(String releaseTime) {
        // A value that does not split into exactly two space-separated parts is treated as a bare
        // date and given a midnight time, so yyyy-MM-dd input still parses with the full pattern.
        if ((releaseTime.split(" ").length) != 2) {
            birthday = releaseTime + " " + "00:00:00";
        } else {
            birthday = releaseTime;
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date(System.currentTimeMillis()));
        Logger.e("获取到的字符串" + date + "----" + birthday);
        String birthMillis = getTime(birthday);
        // Unparseable input is returned unchanged instead of a label.
        if (birthMillis == null) {
            return releaseTime;
        }
        // The current time is formatted to whole seconds and parsed back, so its sub-second part
        // is dropped before the difference is taken.
        Double currentDate = Double.parseDouble(getTime(date)), birthTime = Double.parseDouble(birthMillis);
        Double distanceTime = currentDate - birthTime;
        Double distanceTimeSencond = distanceTime / 1000;
        // Any gap under 60 seconds, including a negative one from a future timestamp, reads as 刚刚.
        // The first two branches give the same result.
        if ((distanceTime / 1000) < 1) {
            return "刚刚";
        } else if ((distanceTimeSencond) < 60) {
            return "刚刚";
        } else if (distanceTimeSencond < 60 * 60) {
            return ((int) (distanceTimeSencond / 60)) + "分钟前";
        } else if (distanceTimeSencond < 60 * 60 * 24) {
            // Example: a gap of 5400 s fails the 3600 s test, passes the 86400 s test, and
            // 5400/3600 = 1.5 is truncated to 1小时前.
            return ((int) (distanceTimeSencond / 60 / 60)) + "小时前";
        } else if (distanceTimeSencond < 60 * 60 * 24 * 30) {
            return ((int) (distanceTimeSencond / 60 / 60 / 24)) + "天前";
        } else if (distanceTimeSencond < 60 * 60 * 24 * 30 * 12) {
            // Months are counted as 30 days and years as 12 such months, or 360 days. A gap of 359
            // days gives 359/30 = 11.96, truncated to 11月前, while 365 days reaches the year branch
            // as 1年前.
            return ((int) (distanceTimeSencond / 60 / 60 / 24 / 30)) + "月前";
        } else {
            return ((int) (distanceTimeSencond / 60 / 60 / 24 / 30 / 12)) + "年前";
        }
    }


    /**
     * Returns the epoch milliseconds of a yyyy-MM-dd HH:mm:ss string, read in the default time
     * zone, as decimal text. If parsing fails it prints the stack trace and returns null.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }


    /**
     * Age is the difference in calendar years, reduced by one when this year's birthday month and
     * day have not yet been reached.
     */
    public static String BirthdayToAge(String date) {
        birthday = date;
        String pattern = "yyyy-MM-dd";
        stringToInt(birthday, pattern);
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        age = yearNow - year;
        int monthAge = monthNow - month;
        int dayAge = dayNow - day;
        // A birth year equal to or after the current year gives 0 without the month check. An
        // unparseable date also ends here, because stringToInt presets year to the current year.
        if (age <= 0) {
            age = 0;
        } else {
            // Example: 30 years apart, birth month equal to the current month, and birth day 20
            // against today's 10 gives monthAge 0 and dayAge -10, so the age drops to 29.
            if (monthAge < 0) {
                age--;
            } else if (monthAge == 0) {
                if (dayAge < 0) {
                    age--;
                }
            }
        }
        ageStr = String.valueOf(age);
        return ageStr;
    }

    //将字符串转为时间
    private static Date stringToDate(String dateStr, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
        }
        return date;
    }

    //字符串到int类型时间转换
    private static void stringToInt(String dateStr, String formatStr) {
        try {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            Date date = stringToDate(dateStr, formatStr);
            // If stringToDate returned null, setTime throws here. The catch then leaves year at
            // the current year and the other fields unchanged.
            calendar.setTime(date);
            if (date != null) {
                year = calendar.get(Calendar.YEAR);     //获取Year
                month = calendar.get(Calendar.MONTH) + 1;   //获取Month
                day = calendar.get(Calendar.DAY_OF_MONTH);  //获取Day
                hour = calendar.get(Calendar.HOUR_OF_DAY);  //小时
                minute = calendar.get(Calendar.MINUTE);     //分
            }
        } catch (Exception e) {
        }
    }


}
