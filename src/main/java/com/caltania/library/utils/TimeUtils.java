/*
 * Parses, reformats and compares date and time strings with SimpleDateFormat, Calendar and
 * Android's Time, most of them built on the "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" shapes. Most
 * string helpers parse with one pattern and format with another, and on a parse failure they print
 * the stack trace and return a fallback such as "", "0", null, 0 or false. Many results depend on
 * the device clock and default time zone, read through new Date(), Calendar.getInstance() or
 * System.currentTimeMillis(). The week helpers shift a day offset from the end of the previous
 * year and then snap it to a weekday in a Monday-first calendar. Each call builds its own
 * formatters and calendars, so no state is shared between calls.
 */
package com.caltania.library.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Time Utils.
 *
 */
public class TimeUtils{

	/**
	 * @see "MM-dd"
	 */
	public static final String DEFAULT_DATE = "MM-dd";

	/**
	 * @see "yyyy-MM-dd"
	 */
	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * @see "yyyy-M-d"
	 */
	public static final String DEFAULT_DATE_FOUNDATION = "yyyy-M-d";

	/**
	 * @see "yyyy"
	 */
	public static final String DEFAULT_YEAR = "yyyy";

	/**
	 * @see "MM"
	 */
	public static final String DEFAULT_MONTH = "MM";

	/**
	 * @see "dd"
	 */
	public static final String DEFAULT_DAY = "dd";

	/**
	 * @see "yyyy-MM-dd HH:mm:ss"
	 */
	public static final String DEFAULT_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * @see "HH:mm:ss"
	 */
	public static final String DEFAULT_TIME_PATTERN = "HH:mm:ss";

	/**
	 * @see "MM-dd HH:mm"
	 */
	public static final String DEFAULT_DATE_TIME= "MM-dd HH:mm";

	/**
	 * @see "HH:mm"
	 */
	public static final String DEFAULT_TIME="HH:mm";

	/**
	 * @see "yyyy-MM-dd HH:mm"
	 */
	public static final String DEFAULT_DATETIME = "yyyy-MM-dd HH:mm";

	/**
	 * @see "yyyy-MM"
	 */
	public static final String DEFAULT_YEAR_MONTH = "yyyy-MM";

	/**
	 * Chinese year, month and day pattern with zero-padded fields, used by getCNDate.
	 */
	public static final String DEFAULT_CN_DATE = "yyyy年MM月dd日";

	/**
	 * The same Chinese date followed by a 24-hour hours-and-minutes time.
	 */
	public static final String DEFAULT_CN_DATE_TIME = "yyyy年MM月dd日 HH:mm";

	/**
	 * format date
	 */
	public static String formatDate(String timestamp, String patternFrom, String patternTo) {

		// Stays "" when either pattern is invalid or timestamp doesn't match patternFrom, so
		// failures reach callers as an empty string rather than an exception.
		String dateStr = "";

		try{
			SimpleDateFormat from = new SimpleDateFormat(patternFrom);
			SimpleDateFormat to = new SimpleDateFormat(patternTo);
			// The default parser is lenient and ignores trailing text, so "2016-13-01" with
			// "yyyy-MM-dd" reads as January 2017, and "2016-01-02 08:30" still parses with
			// "yyyy-MM-dd". Example: "2016-01-02 08:30:00" from "yyyy-MM-dd HH:mm:ss" to "MM-dd
			// HH:mm" gives "01-02 08:30".
			dateStr = to.format(from.parse(timestamp));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return dateStr;
	}

	public static String formatDate(String date){
		// Keeps only the date part of a full date-time: "2016-01-02 08:30:00" gives "2016-01-02",
		// while input without the time part fails to parse and gives "".
		String dateStr = "";
		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd");
			dateStr = to.format(from.parse(date));
		}catch (Exception e){
			e.printStackTrace();
		}
		return dateStr;
	}

	public static String formatDateMMdd(String date){
		// "2016-01-02" gives "01.02"; a non-matching string gives "".
		String dateStr = "";
		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat to = new SimpleDateFormat("MM.dd");
			dateStr = to.format(from.parse(date));
		}catch (Exception e){
			e.printStackTrace();
		}
		return dateStr;
	}

	/**
	 * format DateTime
	 */
	public static String formatDate(Date timestamp, String patternTo) {
		// Unlike the String overloads there is no try block, so an exception from the pattern or
		// from format reaches the caller.
		SimpleDateFormat to = new SimpleDateFormat(patternTo);
		return to.format(timestamp);
	}

	/**
	 * format DateTime
	 * return null
	 */
	public static Date formatDate(String timestamp, String patternTo) {
		// patternTo is the pattern being parsed; the result stays null when timestamp doesn't
		// match it, and getDateTime(String), getDate(String) and getIntervalTime pass that null
		// on.
		Date date = null;
		try{
			SimpleDateFormat to = new SimpleDateFormat(patternTo);
			date =  to.parse(timestamp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return date;
	}

	/**
	 * yyyy-MM-dd
	 */
	public static String formatDate(Date timestamp) {
		return formatDate(timestamp, "yyyy-MM-dd");
	}

	/**
	 * yyyy-MM-dd
	 */
	public static String getDate() {
		// Today in the default time zone, such as "2016-01-02"; getWeek(), isSmallData and
		// isBeAndGtToDay(String) build on it.
		return formatDate(new Date(), "yyyy-MM-dd");
	}

	public static String getCNDate() {
		// For example "2016年01月02日".
		return formatDate(new Date(), DEFAULT_CN_DATE);
	}

	public static String getDateTime() {
		return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * yyyy
	 */
	public static String getYear() {
		return formatDate(new Date(), DEFAULT_YEAR);
	}

	/**
	 * MM
	 */
	public static String getMonth() {
		// Two-digit, zero-padded month such as "01", which isCurrentMonth appends to getYear() to
		// get a number like 201601.
		return formatDate(new Date(), DEFAULT_MONTH);
	}

	/**
	 * dd
	 */
	public static String getDay() {
		return formatDate(new Date(), DEFAULT_DAY);
	}

	/**
	 * get the number of month
	 *
	 * @return 1 -- 12
	 */
	public static int getMonthNumber() {
		// Calendar.MONTH counts from 0 for January, so the +1 gives the range 1 to 12.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		int _month = calendar.get(Calendar.MONTH) + 1;
		return _month;
	}

	/**
	 * Get the date and time
	 */
	public static String formatDateTime(Date timestamp) {
		return formatDate(timestamp, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * yyyy-MM-dd hh:mm:ss
	 */
	public static Date getDateTime(String timestamp) {
		// The string is parsed as local time to the second; a string that doesn't match yields
		// null.
		return formatDate(timestamp, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * yyyy-MM-dd
	 */
	public static Date getDate(String timestamp) {
		// Gives midnight local time of that date; getWeek(String), getAllDay and getDay measure
		// with these values.
		return formatDate(timestamp, "yyyy-MM-dd");
	}

	public static String formatTime(Date timestamp) {
		return formatDate(timestamp, "HH:mm:ss");
	}

	public static String getTime(){
		// For example "14:05:09"; getIntervalTime parses this back with the same pattern.
		return formatDate(new Date(),DEFAULT_TIME_PATTERN);
	}

	public static String getTimeAndHHmm(){
		return formatDate(new Date(),DEFAULT_TIME);
	}

	/**
	 * Get the current week
	 */
	public static String getWeek(){
		// Formats today and parses it back, so the result follows the chain getWeek(String),
		// getDate(String), getWeek(Date).
		return getWeek(getDate());
	}
	public static String getWeek(String timestamp) {

		// Parsed with "yyyy-MM-dd"; trailing text is ignored, so "2016-01-02 08:30:00" is accepted
		// too.
		return getWeek(getDate(timestamp));
	}

	public static String getWeek(Date timestamp){

		// Index 0 is Sunday because Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7.
		// Example: 2016-01-02 is a Saturday, DAY_OF_WEEK 7, index 6, "星期六".
		String[] dayOfWeek = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五","星期六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestamp);
		int index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (index<0){
			index=0;
		}
		return dayOfWeek[index];
	}

	public static String getDateAndTime(String timestamp) {

		// "2016-01-02 08:30:00" gives "01-02 08:30"; a non-matching string gives "".
		return formatDate(timestamp,DEFAULT_DATETIME_PATTERN, DEFAULT_DATE_TIME);
	}


	/**
	 * 17:30 ----> 下午  05:30
	 */
	public static String getPmTime(String createTime) {
		// Hours 13 to 17 and 18 to 23 drop 12 and are re-padded by getSettingTime: 17:30 gives
		// "5:30", then "05:30". Hour 12 is afternoon and keeps its digits; hours 00 to 11 return
		// the input unchanged. An unparseable time reads as hour 0.
		if (getTimeHour(createTime)==12){
			return "下午  "+createTime;
		}else if (getTimeHour(createTime)>12&&getTimeHour(createTime)<18){
			// Hour and minute are joined without padding, so 13:05 becomes "1:5", which
			// getSettingTime's H:m pattern reads back as "01:05".
			return "下午  "+getSettingTime(getTimeHour(createTime)-12+":"+getTimeMinute(createTime));
		}else if(getTimeHour(createTime)>=18&&getTimeHour(createTime)<=23){
			return "晚上  "+getSettingTime(getTimeHour(createTime)-12+":"+getTimeMinute(createTime));
		}
		else{
			return "早上  "+createTime;
		}

	}

	/**
	 * HH:mm -> HH
	 */
	public static int getTimeHour(String time){
		// Parses HH:mm and keeps only the hour, so "08:30" gives 8. Lenient parsing rolls overflow
		// into the next day: "25:10" gives 1.
		String hour="0";

		try {
			SimpleDateFormat from = new SimpleDateFormat("HH:mm");
			SimpleDateFormat to = new SimpleDateFormat("HH");
			hour = to.format(from.parse(time));
		}catch (Exception e){
			e.printStackTrace();
		}


		return Integer.valueOf(hour);
	}

	/**
	 * HH
	 */
	public static int getHour(){


		// Current hour from 0 to 23 in the default time zone.
		return  Integer.parseInt( new SimpleDateFormat("HH").format(new Date()));
	}

	public static int getTimeMinute(String time){
		// Minute of an HH:mm string: "08:05" gives 5, and a string that doesn't parse gives 0.
		String hour="0";
		try {
			SimpleDateFormat from = new SimpleDateFormat("HH:mm");
			SimpleDateFormat to = new SimpleDateFormat("mm");
			hour = to.format(from.parse(time));
		}catch (Exception e){
			e.printStackTrace();
		}
		return Integer.valueOf(hour);
	}

	public static int getDateYear(String date){
		// Accepts "2016-01" and, since trailing text is ignored, "2016-01-02", both giving 2016; a
		// failed parse gives 0 through the "0" fallback.
		return Integer.valueOf(getYear(date));
	}



	public static String getYear(String date){
		String year = "0";
		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM");
			SimpleDateFormat to = new SimpleDateFormat("yyyy");
			year = to.format(from.parse(date));
		} catch (Exception e){
			e.printStackTrace();
		}
		return year;
	}

	//yyyy-mm-dd
	public static int getYearDate(String date){
		// Needs the full yyyy-MM-dd form: "2016-01" fails and gives 0.
		String year = "0";
		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat to = new SimpleDateFormat("yyyy");
			year = to.format(from.parse(date));
		} catch (Exception e){
			e.printStackTrace();
		}
		return Integer.valueOf(year);
	}

	public static int getDateMonth(String date){
		// "2016-01" gives the string "01" and then the int 1; a failed parse gives 0.
		return Integer.valueOf(getMonth(date));
	}

	public static String getMonth(String date){
		String month = "0";
		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM");
			SimpleDateFormat to = new SimpleDateFormat("MM");

			month = to.format(from.parse(date));
		} catch (Exception e){
			e.printStackTrace();
		}
		return month;
	}

	public static String getMonth(int month){
		// Indexed from 0 like Calendar.MONTH: 0 gives "一月" and 11 gives "十二月", while values
		// outside 0 to 11 throw ArrayIndexOutOfBoundsException.
		String months[] = {"一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
		return months[month];
	}
	/**
	 * 获取指定月份的天数
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getDayOfMonth(int year,int month){
		// month is taken as 1 to 12. Setting Calendar.MONTH to it selects the following month, and
		// day 0 then resolves to the last day of the requested month: (2016, 2) sets March, day 0
		// is February 29, returning 29; (2015, 2) returns 28.
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month);
		a.set(Calendar.DATE, 0); //日期为0时回退到上个月的最后一天
		return a.get(Calendar.DATE);
	}


	public static String getSettingTime(String time){
		String time_="";

		try {
			// H:m accepts unpadded fields, and the output is padded: "5:3" gives "05:03"; failure
			// gives "".
			SimpleDateFormat from = new SimpleDateFormat("H:m");
			SimpleDateFormat to = new SimpleDateFormat("HH:mm");

			time_ = to.format(from.parse(time));
		}catch (Exception e){
			e.printStackTrace();
		}
		return time_;

	}

	//timestamp格式为yyyy-MM-dd HH:mm:ss
	public static String getTimeInfo(String timestmap){
		String time="";
		// Elapsed time is computed as now minus the parsed timestamp, so future timestamps are
		// negative and fall into the first branch.
		long nowDate=new Date().getTime();
		long time2=nowDate-getDateTime(timestmap).getTime();
		// Buckets use integer division: 90 minutes is 5,400,000 ms, which gives "1小时前". A gap of
		// more than 100 days matches no branch and returns "".
		if (time2<60000L){//小于1分钟
			time="刚刚";
		}else if(time2>=60000L&&time2<3600000L){//大于1分钟
			time=time2/60000L+"分钟前";
		}else if(time2>=3600000L&&time2<86400000L){//大于1小时 //小于1天
			time=time2/3600000L+"小时前";
		}else if(time2>=86400000L&&time2<=86400000L*100){//大于1天 //不超过100天
			time=time2/86400000L+"天前";
		}
		return  time;
	}

	public static boolean isCurrentInTimeScope(int beginHour, int beginMin, int endHour, int endMin) {
		// Builds start and end on today's date by replacing the hour and minute of the current
		// time; the current seconds carry over into both boundaries.
		boolean result = false;
		final long aDayInMillis = 1000 * 60 * 60 * 24;
		final long currentTimeMillis = System.currentTimeMillis();

		Time now = new Time();
		now.set(currentTimeMillis);

		Time startTime = new Time();
		startTime.set(currentTimeMillis);
		startTime.hour = beginHour;
		startTime.minute = beginMin;

		Time endTime = new Time();
		endTime.set(currentTimeMillis);
		endTime.hour = endHour;
		endTime.minute = endMin;

		// A start not before the end means the window crosses midnight. Start moves back one day,
		// and now matches if it lies between yesterday's start and today's end, or at or after
		// today's start. Example for 22:00 to 06:00: 05:00 lies in the first span, and 23:30
		// passes the second test. Equal start and end therefore match every time of day.
		if (!startTime.before(endTime)) {
			startTime.set(startTime.toMillis(true) - aDayInMillis);
			result = !now.before(startTime) && !now.after(endTime);
			Time startTimeInThisDay = new Time();
			// Rebuilds today's start by adding the day back to the shifted start.
			startTimeInThisDay.set(startTime.toMillis(true) + aDayInMillis);
			if (!now.before(startTimeInThisDay)) {
				result = true;
			}
		} else {
			// Same-day window, with both ends inclusive.
			result = !now.before(startTime) && !now.after(endTime);
		}
		return result;
	}

	public static String getTimeInfos(String timeStr, String mode){
		// Converts a full date-time string into any pattern mode. An invalid mode throws before
		// the try block, and a non-matching timeStr returns null.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format2 = new SimpleDateFormat(mode);
		try {
			Date date = format1.parse(timeStr);
			String dataStr = format2.format(date);

			return dataStr;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static boolean isGreaterData(String fristData,String endData){
		// True when endData is on or after fristData. If fristData fails to parse, both values
		// stay 0 and the result is true; if only endData fails, endTime stays 0.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		long nowTime = 0;
		long endTime = 0;

		try {
			nowTime = formatter.parse(fristData).getTime();
			endTime = formatter.parse(endData).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return endTime >= nowTime;
	}

	public static boolean isGreaterData(String time){
		// The date parses to local midnight and must be strictly after the current instant, so
		// today's date gives false and tomorrow's gives true.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		long currentTime = System.currentTimeMillis();
		long endTime = 0;
		try {
			endTime = formatter.parse(time).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return endTime > currentTime;
	}

	public static int greaterThanMonthCount(String fristStr, String endStr) {
		// The calendar named frist holds endStr and the one named end holds fristStr, so the year
		// and month differences are fristStr minus endStr. endPlusOne falling on day 1 means
		// fristStr is the last day of its month. A frist day of 1 means endStr starts a month.
		// When both hold, one is added for the inclusive span: ("2016-03-31", "2016-01-01") gives
		// 0 × 12 + 2 + 1 = 3. ("2016-03-15", "2016-01-10") gives 2.
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date fristDate = formatter.parse(endStr);
			Date endDate = formatter.parse(fristStr);

			Calendar frist = Calendar.getInstance();
			frist.setTime(fristDate);
			Calendar end = Calendar.getInstance();
			end.setTime(endDate);

			Calendar endPlusOne = Calendar.getInstance();
			endPlusOne.setTime(endDate);
			endPlusOne.add(Calendar.DAY_OF_MONTH, 1);


			int fristYear = end.get(Calendar.YEAR) - frist.get(Calendar.YEAR);
			int fristMonth = end.get(Calendar.MONTH) - frist.get(Calendar.MONTH);
			int month;
			if (frist.get(Calendar.DAY_OF_MONTH) == 1 && endPlusOne.get(Calendar.DAY_OF_MONTH) == 1) {
				month = fristYear * 12 + fristMonth + 1;
			} else if (frist.get(Calendar.DAY_OF_MONTH) != 1 && endPlusOne.get(Calendar.DAY_OF_MONTH) == 1) {
				month = fristYear * 12 + fristMonth;
			} else if (frist.get(Calendar.DAY_OF_MONTH) == 1 && endPlusOne.get(Calendar.DAY_OF_MONTH) != 1) {
				month = fristYear * 12 + fristMonth;
			} else {
				month = fristYear * 12 + fristMonth;
				// Only a month count below 1 reaches this test, so negative results are clamped to
				// 0.
				if (month - 1 < 0) {
					month = 0;
				}
			}

			return month;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static int greaterThanDayCount(String fristStr, String endStr) {
		// Whole days from fristStr to endStr, truncated toward zero and negative when endStr is
		// earlier: "2016-01-01" to "2016-01-31" gives 30. Any parse failure gives 0.
		int day = 0;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date date = formatter.parse(fristStr);
			long fristTime = date.getTime();
			Date date1 = formatter.parse(endStr);
			long endTime = date1.getTime();
			day = (int) ((endTime - fristTime) / 1000 / 60 / 60/ 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return day;
	}

	public static boolean isSmallData(String endData){
		// True only when endData is strictly before today; both dates parse to midnight, so
		// today's date gives false.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		long time = 0;
		long endTime = 0;

		try {
			endTime = formatter.parse(endData).getTime();
			time = formatter.parse(getDate()).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return endTime < time;
	}


	public static boolean isGreater(String time){
		// 43200000 ms is 12 hours, so times from 12:00 onward return true. If parsing fails, both
		// values stay 0 and the comparison 0 >= 0 returns true.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		long hour = 0;
		long twoClock=0;


		try {
			hour = ((formatter.parse(time)).getHours()*60*60*1000)+(formatter.parse(time)).getMinutes()*60*1000;
			twoClock=43200000;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return hour >= twoClock;
	}


	public static String getSpecifiedDayBefore(String specifiedDay){
		Calendar c = Calendar.getInstance();
		Date date=null;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd").parse(specifiedDay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day=c.get(Calendar.DATE);
		// The lenient calendar rolls day 0 back into the previous month: "2016-03-01" gives
		// "2016-02-29".
		c.set(Calendar.DATE,day-1);

		String dayBefore=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		return dayBefore;
	}



	public static String getSpecifiedDayAfter(String specifiedDay){
		Calendar c = Calendar.getInstance();
		Date date=null;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd").parse(specifiedDay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day=c.get(Calendar.DATE);
		// Day overflow rolls forward into the next month and year: "2016-12-31" gives
		// "2017-01-01".
		c.set(Calendar.DATE,day+1);

		String dayAfter=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		return dayAfter;
	}

	/**
	 * 取得当前日期所在的周数
	 *
	 * @return
	 */
	public static int getWeekNumber() {
		// Weeks start on Monday and need all 7 days in the new year, so week 1 begins on the
		// year's first Monday. Earlier January days report the last week of the previous year:
		// 2016-01-04 is week 1, and 2016-01-01 reports week 52.
		GregorianCalendar localGregorianCalendar = new GregorianCalendar();
		localGregorianCalendar.setFirstDayOfWeek(Calendar.MONDAY);
		localGregorianCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		localGregorianCalendar.setMinimalDaysInFirstWeek(7);
		localGregorianCalendar.setTime(new Date());
		int intWeek = localGregorianCalendar.get(Calendar.WEEK_OF_YEAR);
		return intWeek;
	}

	public static String getWeekDate(int year, int weekNum) {
		// Joins the week's Monday and Sunday as "MM.dd-MM.dd".
		SimpleDateFormat format = new SimpleDateFormat("MM.dd");
		Date dayOne = TimeUtils.getFirstDayOfWeek(year, weekNum);
		Date dayTwo = TimeUtils.getLastDayOfWeek(year, weekNum);
		String dateFirst = format.format(dayOne);
		String dateLast = format.format(dayTwo);

		return dateFirst + "-" + dateLast;
	}

	public static String getWeekday(String time){
		// "EEEE" gives the full weekday name in the default locale, such as "Saturday" or "星期六".
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE");

		Date date = null;

		try {
			date = sdf1.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}


		return sdf.format(date);
	}

	/**
	 * 取得指定年第week周的第一天
	 *
	 * @param year
	 * @param week
	 * @return
	 */
	public static Date getFirstDayOfWeek(int year, int week) {
		// Day 0 of January resolves to December 31 of the previous year, then week × 7 days are
		// added and the result is snapped to Monday. Example (2016, 1): 2015-12-31 plus 7 is
		// Thursday 2016-01-07, giving Monday 2016-01-04. The time of day stays the current one.
		Calendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DATE, 0);
		Calendar cal = (GregorianCalendar) c.clone();
		cal.add(Calendar.DATE, week * 7);

		return getStartDayOfWeek(cal.getTime());
	}

	/**
	 * 周五
	 *
	 * @param year
	 * @param week
	 * @return
	 */
	public static Date getFridayOfWeek(int year, int week) {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DATE, 0);
		Calendar cal = (GregorianCalendar) c.clone();
		cal.add(Calendar.DATE, week * 7);

		// Calendar.FRIDAY is 6, so the private overload treats Friday as the first day of the week
		// and returns the Friday on or before the offset date.
		return getWeekdayOfWeek(cal.getTime(), 6);
	}

	/**
	 * 获取week的某天
	 *
	 * @param year
	 * @param weekNum
	 * @param week    (1:周一;2:周二,...)
	 * @return
	 */
	public static Date getWeekdayOfWeek(int year, int weekNum, int week) {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DATE, 0);
		Calendar cal = (GregorianCalendar) c.clone();
		cal.add(Calendar.DATE, weekNum * 7);

		// Maps 1 = Monday through 7 = Sunday onto Calendar constants, where SUNDAY is 1 and MONDAY
		// to SATURDAY are 2 to 7; other values pass through unchanged.
		switch (week) {
			case 1:
				week = 2;
				break;
			case 2:
				week = 3;
				break;
			case 3:
				week = 4;
				break;
			case 4:
				week = 5;
				break;
			case 5:
				week = 6;
				break;
			case 6:
				week = 7;
				break;
			case 7:
				week = 1;
				break;
		}
		return getWeekdayOfWeek(cal.getTime(), week);
	}

	private static Date getWeekdayOfWeek(Date date, int week) {
		Calendar c = new GregorianCalendar();
		// Making the requested weekday the first day of the week causes setting DAY_OF_WEEK to it
		// to select the latest such day at or before date. Example: Thursday 2016-01-07 with
		// Calendar.MONDAY gives 2016-01-04.
		c.setFirstDayOfWeek(week);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		c.setTime(date);
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
		return c.getTime();
	}

	/**
	 * 取得当前日期所在周的第一天
	 *
	 * @param date
	 * @return
	 */
	public static Date getStartDayOfWeek(Date date) {
		Calendar c = new GregorianCalendar();
		// Monday-first, so a Sunday maps back six days: Sunday 2016-01-10 gives Monday 2016-01-04.
		// The time of day is kept from date.
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		c.setTime(date);
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
		return c.getTime();
	}

	/**
	 * isWeekend
	 *
	 * @param timestamp date
	 * @return true->weekened (周六和周日)
	 */
	public static boolean isWeekend(String timestamp) {
		// Stays false when the string doesn't parse as yyyy-MM-dd.
		boolean isWeekend = false;

		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date;
		try {
			date = formatter.parse(timestamp);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			if ((calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
					|| (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)) {
				isWeekend = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return isWeekend;
	}

	/**
	 * 取得指定年第week周的最后一天
	 *
	 * @param year
	 * @param week
	 * @return
	 */
	public static Date getLastDayOfWeek(int year, int week) {
		Calendar c = new GregorianCalendar();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, Calendar.JANUARY);
		c.set(Calendar.DATE, 0);
		Calendar cal = (GregorianCalendar) c.clone();
		// Uses the same offset as getFirstDayOfWeek and ends on that week's Sunday: (2016, 1)
		// gives 2016-01-10.
		cal.add(Calendar.DATE, week * 7);

		return getEndDayOfWeek(cal.getTime());
	}

	/**
	 * 取得当前日期所在周的最后一天
	 *
	 * @param date
	 * @return
	 */
	public static Date getEndDayOfWeek(Date date) {
		Calendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		c.setTime(date);
		// Monday's constant plus 6 selects the Sunday that closes the Monday-first week containing
		// date, such as 2016-01-10 for 2016-01-07.
		c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6);
		return c.getTime();
	}

	/**
	 * 取得当年有多少周
	 *
	 * @return
	 */
	public static int getMaxWeekNumOfYear(int year) {
		Calendar c = new GregorianCalendar();
		// Under getWeekOfYear's rule week 1 starts on the first Monday of the next year, so
		// December 31 always falls in its own year's last week, and the result is 52 or 53.
		c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
		return getWeekOfYear(c.getTime());
	}

	/**
	 * 取得指定日期是哪年的第几周
	 *
	 * @param date
	 * @return
	 */
	public static int getWeekOfYear(Date date) {
		// Same week rule as getWeekNumber, applied to any date.
		GregorianCalendar c = new GregorianCalendar();
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		c.setMinimalDaysInFirstWeek(7);
		c.setTime(date);

		return c.get(Calendar.WEEK_OF_YEAR);
	}


	/**
	 * 获取时间差
	 */
	public static long getDurationTime(String timestamp) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Milliseconds from now until the timestamp: positive for future times, negative for past
		// ones, and 0 when parsing fails.
		long diffTime = 0;

		try {
			Date oldTime = df.parse(timestamp);
			Date nowTime = new Date();
			diffTime = oldTime.getTime() - nowTime.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return diffTime;
	}

	/**
	 * 判断时间是否超过当前时间
	 *
	 * @param timestamp
	 * @return true->超过, false->未超过
	 */
	public static boolean isExceedToDay(String timestamp) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// True only when the timestamp is strictly later than now; false on parse failure.
		boolean isExceed = false;

		try {
			Date oldTime = df.parse(timestamp);
			Date nowTime = new Date();
			if (oldTime.getTime() > nowTime.getTime()) {
				isExceed = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isExceed;
	}

	/**
	 * 判断时间是否不早于今天
	 *
	 * @param timestamp
	 * @return true->不早于, false->早于
	 */
	public static boolean isBeAndGtToDay(String timestamp) {
		return isBeAndGtToDay(timestamp, getDate());
	}

	/**
	 * 判断时间是否不早于cruTimestamp
	 *
	 * @param timestamp,cruTimestamp
	 * @return true->不早于, false->早于
	 */
	public static boolean isBeAndGtToDay(String timestamp, String cruTimestamp) {
		// Compared at day level with midnight values, so equal dates give true; a parse failure of
		// either string gives false.
		SimpleDateFormat df = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
		boolean isExceed = false;

		try {
			Date oldTime = df.parse(timestamp);
			Date nowTime = df.parse(cruTimestamp);
			if (oldTime.getTime() >= nowTime.getTime()) {
				isExceed = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isExceed;
	}

	/**
	 * time -> return time
	 *
	 * @param timestamp
	 * @param time 小时数
	 * @return endTime
	 */
	public static String getEndDate(String timestamp, int time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String endTime = "";

		try {
			Date startTime = df.parse(timestamp);
			// The product is computed in int, so it stays exact only up to 596 hours
			// (2,147,483,647 / 3,600,000); larger values wrap. A negative time moves backwards.
			endTime = df.format(new Date(startTime.getTime() + (60 * 60 * 1000 * time)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return endTime;
	}

	public static String getTime(String timestamp) {
		// "2016-01-02 08:30:00" gives "08:30"; failure gives "".
		String mTime="";
		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat to = new SimpleDateFormat("HH:mm");
			mTime=to.format(from.parse(timestamp));
		}catch (Exception e){
			e.printStackTrace();
		}
		return mTime;
	}

	public static String getMDTime(String timestamp) {
		String mTime="";
		try {
			// "2016-01-02 08:30:00" gives "01-02"; failure gives "".
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat to = new SimpleDateFormat("MM-dd");
			mTime=to.format(from.parse(timestamp));
		}catch (Exception e){
			e.printStackTrace();
		}
		return mTime;
	}

	/**
	 * 判断时间是否是当前月
	 */
	public static boolean isCurrentMonth(String time) {
		// TextUtils.isEmpty is true for both null and "".
		if(TextUtils.isEmpty(time)) return false;
		String month = formatDate(time, DEFAULT_DATE_PATTERN, "yyyyMM");

		// month is the empty string when time isn't yyyy-MM-dd, and Integer.valueOf then throws
		// NumberFormatException. Year and month are compared together.
		int monthInt = Integer.valueOf(month);
		// Year and month digits are concatenated before conversion, as in "2016" + "01" giving
		// 201601.
		int cruMonthInt = Integer.valueOf(getYear() + getMonth());
		return monthInt == cruMonthInt;
	}

	/**
	 * 获取包括-->开始时间-结束时间
	 *
	 * @param startTime,endTime
	 * @return int
	 */
	public static int getAllDay(String startTime, String endTime) {
		Date startDate = getDate(startTime);
		Date endDate = getDate(endTime);
		// Inclusive count of days: equal dates give 1, and "2016-01-01" to "2016-01-07" gives 7.
		return (int) ((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000))+1;
	}

	/**
	 * 获取开始时间到结束时间之间去掉周末的天数
	 *
	 * @param startTime,endTime
	 * @return int
	 */
	public static int getDay(String startTime, String endTime) {
		Date startDate = getDate(startTime);
		Date endDate = getDate(endTime);
		// Inclusive total as in getAllDay; each full week then removes its two weekend days.
		int day = (int) ((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000))+1;
		int week = day/ 7;
		if (day % 7 != 0){
			Calendar scalendar = Calendar.getInstance();
			Calendar ecalendar = Calendar.getInstance();
			scalendar.setTime(startDate);
			ecalendar.setTime(endDate);

			int a = scalendar.get(Calendar.DAY_OF_WEEK);
			int b = ecalendar.get(Calendar.DAY_OF_WEEK);

			// a and b use Sunday = 1 to Saturday = 7, so a > b means the leftover days wrap over a
			// weekend. Example: Friday 2016-01-08 to Tuesday 2016-01-12 gives day 5, week 0 raised
			// to 1, result 5 − 2 = 3.
			if (a > b){
				week++;
			}else if (a < b){
				// A leftover that starts on Sunday or ends on Saturday holds one weekend day.
				if (a == 1 || b == 7){
					return day - week * 2 - 1;
				}
			}else {
				// Equal weekdays with a remainder mean one leftover day; it is dropped only on a
				// weekend, so Saturday 2016-01-02 to itself gives 0.
				if (a == 1 || a == 7){
					return day - week * 2 - 1;
				}
			}
		}
		return day - week * 2;
	}

	/**
	 * 获取请假格式
	 *
	 * @param time
	 * @return
	 */
	public static String getLeaveDate(String time) {
		// "2016-01-02" gives "1.2 星期六".
		String startTime = TimeUtils.formatDate(time,
				TimeUtils.DEFAULT_DATE_PATTERN, "M.d");

		return startTime + " " + TimeUtils.getWeek(time);
	}

	/**
	 * 获取年
	 *
	 * @param date
	 * @return
	 */
	public static int getNewYear(String date) {
		// formatDate returns "" for a date that doesn't match, and parseInt then throws
		// NumberFormatException; getNewMonth and getNewDay work the same way.
		String newYear = TimeUtils.formatDate(date,
				TimeUtils.DEFAULT_DATE_PATTERN, "yyyy");
		return Integer.parseInt(newYear);
	}

	/**
	 * 获取月
	 *
	 * @param date
	 * @return
	 */
	public static int getNewMonth(String date) {
		String newMonth = TimeUtils.formatDate(date,
				TimeUtils.DEFAULT_DATE_PATTERN, "MM");
		return Integer.parseInt(newMonth);
	}

	/**
	 * 获取日
	 *
	 * @param date
	 * @return
	 */
	public static int getNewDay(String date) {
		String newDay = TimeUtils.formatDate(date,
				TimeUtils.DEFAULT_DATE_PATTERN, "dd");
		return Integer.parseInt(newDay);
	}

	/**
	 * 当前时间是否比指定时间晚30分钟以上
	 *
	 * @param arrivalTime HH:mm:ss
	 * @return 如果超过30分钟返回true 否则返回false
	 */
	public static boolean getIntervalTime(String arrivalTime) {
		boolean isshow = false;
		String pattern = DEFAULT_TIME_PATTERN;
		String stdTime = arrivalTime;


		// Both values are parsed with HH:mm:ss only, so they fall on the same epoch day and
		// compare by time of day. Example: arrival 08:00:00 and now 08:31:00 differ by 1,860,000
		// ms, which exceeds 1,800,000 and gives true. Across midnight the difference is negative
		// and gives false.
		Date stdTimeFormat = formatDate(stdTime, pattern);
		Date deviceTimeFormat = formatDate(getTime(), pattern);
		long diffMill = deviceTimeFormat.getTime() - stdTimeFormat.getTime();
		if (diffMill > 30 * 60 * 1000L) {
			isshow = true;
		}
		return isshow;
	}

	public static int getYearNumber() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		return calendar.get(Calendar.YEAR);
	}


	/**
	 *
	 * @param year 年
	 * @param week 周数
	 * @return
	 */
	public static String getWeekInfo(int year,int week){
		// (2016, 1) gives "第1周(1.4-1.10)".
		SimpleDateFormat format = new SimpleDateFormat("M.d");
		Date dayOne = TimeUtils.getFirstDayOfWeek(year, week);
		Date dayTwo = TimeUtils.getLastDayOfWeek(year, week);
		String date = "第" + week + "周(" + format.format(dayOne) + "-"
				+ format.format(dayTwo) + ")";
		return date;
	}

	/**
	 *
	 * @param year 年
	 * @param week 周数
	 * @return
	 */
	public static String getWeekMondayFridayInfo(int year,int week){
		SimpleDateFormat format = new SimpleDateFormat("M.d");
		Date dayOne = TimeUtils.getFirstDayOfWeek(year, week);
		// Pairs the Monday from getFirstDayOfWeek with the date from getFridayOfWeek.
		Date dayTwo = TimeUtils.getFridayOfWeek(year, week);
		String date = "第" + week + "周(" + format.format(dayOne) + "-"
				+ format.format(dayTwo) + ")";
		return date;
	}

	/**
	 * 格式化时间
	 *
	 * @return
	 */
	public static String getWeekDate(String time) {
		String startTime="";

		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat to = new SimpleDateFormat("MM.dd");
			startTime=to.format(from.parse(time));
		} catch (Exception e){
			e.printStackTrace();
		}
		return startTime;
	}

	/**
	 * 本周周一
	 *
	 * @return
	 */
	public static String getTimesWeekMorning(){
		SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		// Hours, minutes and seconds are zeroed; only the date is formatted afterwards.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
		// DAY_OF_WEEK 2 is Monday, resolved inside a week that begins on Monday, so a Sunday gives
		// the Monday before it.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, 2);
		return from.format(cal.getTime());
	}

	/**
	 * 下周周一
	 *
	 * @return
	 */
	public static String getTimesWeekNight() {
		String startTime="";

		try {
			SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			cal.setTime(from.parse(getTimesWeekMorning()));
			// Adding to DAY_OF_WEEK moves the date by days, so this week's Monday "2016-01-04"
			// becomes "2016-01-11".
			cal.add(Calendar.DAY_OF_WEEK,7);
			startTime=from.format(cal.getTime());
		} catch (Exception e){
			e.printStackTrace();
		}
		return startTime;
	}

	// 获取指定年，周所在的开始时间
	public static String getStartDayOfWeekNo(int year, int weekNo) {
		Calendar cal = getCalendarFormYear(year);
		// No first day of week is set here, so week numbering follows the default locale. When the
		// Monday of week 1 falls in the previous December, cal reports the earlier year and the
		// requested week number is shifted up by one before being applied.
		cal.set(Calendar.WEEK_OF_YEAR, 1);
		int newWeekNo = weekNo;
		if(year>cal.get(Calendar.YEAR)){
			newWeekNo = weekNo+1;
		}
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.WEEK_OF_YEAR, newWeekNo);
		// Month and day are not zero-padded, giving the yyyy-M-d form of DEFAULT_DATE_FOUNDATION.
		return cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DAY_OF_MONTH);
	}

	// 获取指定年，周所在的结束时间
	public static String getEndDayOfWeekNo(int year, int weekNo) {
		Calendar cal = getCalendarFormYear(year);
		cal.set(Calendar.WEEK_OF_YEAR, 1);
		int newWeekNo = weekNo;
		if(year>cal.get(Calendar.YEAR)){
			newWeekNo = weekNo+1;
		}
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.WEEK_OF_YEAR, newWeekNo);
		// The week's end is six days after the Monday found as in getStartDayOfWeekNo.
		cal.add(Calendar.DAY_OF_WEEK, 6);
		return cal.get(Calendar.YEAR)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 返回指定年的日历对象，星期设置为周一
	 *
	 * @param year
	 * @return
	 */
	private static Calendar getCalendarFormYear(int year){
		Calendar cal = Calendar.getInstance();
		// The weekday is pinned to Monday, so the later WEEK_OF_YEAR sets resolve to a Monday;
		// other fields start from the current date.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		cal.set(Calendar.YEAR, year);
		return cal;
	}

	public static String getMonthStart() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = Calendar.getInstance().getTime();
		GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
		gc.setTime(date);
		// Day 1 of the current month, such as "2016-01-01".
		gc.set(GregorianCalendar.DATE, 1);
		String starttime = sdf.format(gc.getTime());
		return starttime;
	}

	public static String getStartMonthDate(String data){
		String startDate="";

		try {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M");
			// "yyyy-M" accepts "2016-3" and "2016-03", and both give "2016-03-01"; failure gives
			// "".
			Date date = sdf.parse(data);
			GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
			gc.setTime(date);
			gc.set(Calendar.DATE, 1);
			startDate = sdf1.format(gc.getTime());
		} catch (Exception e){
			e.printStackTrace();
		}
		return startDate;
	}

	/**
	 * 根据年月,获取该月最后一天作为结束时间
	 *
	 * @param donateYear  2016
	 * @param donateDay  月份 12
	 * @return
	 */
	public static String getMonthEndDate(int donateYear, int donateDay){
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, donateYear);
		// donateDay is the 1-based month, 1 to 12, while Calendar months start at 0. The day is
		// set to 1 first, so that today's day can't roll a shorter month into the next.
		cal.set(Calendar.DATE, 1);
		cal.set(Calendar.MONTH, donateDay-1);
		// getActualMaximum reflects leap years: (2016, 2) gives "2016-02-29".
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(cal.getTime());
	}

	/**
	 * 获取当月末
	 *
	 * @return
	 */
	public static String getMonthEnd(){
		Calendar ca = Calendar.getInstance();
		//设置为当月最后一天
		ca.set(Calendar.DATE, ca.getActualMaximum(Calendar.DATE));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String last = sdf.format(ca.getTime());
		return last;
	}
	/**
	 * 获取生日
	 */
	public static String getBirthday(String data) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		// "1990-05-17" gives "05-17"; a string that doesn't parse gives "0".
		String bir = "0";
		try {
			bir = sdf.format(sdf1.parse(data));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bir;
	}

	//根据日期获取昨天
	public static String getYesterday(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// add moves across month and year bounds: 2016-03-01 gives "2016-02-29".
		calendar.add(Calendar.DATE,-1);
		return formatDate(calendar.getTime());
	}

	/**
	 * 格式化为简单的时间 2016-1-2 根据yyyy-M-d格式，转变为yyyy-MM-dd
	 * @param date
	 * @return
	 */
	public static String formatSimplifyDate(String date){
		// The lenient parser also accepts padded input, so "2016-01-02" comes back unchanged;
		// failure gives "".
		return formatDate(date,DEFAULT_DATE_FOUNDATION,DEFAULT_DATE_PATTERN);
	}

	/**
	 * 计算月份
	 *
	 * @param date  yyyy-MM-dd
	 * @param month 增加的月份
	 * @return
	 */
	public static String plusMonth(String date,int month){
		// If parsing fails, this keeps the current date, so the months are added to today.
		Date returnDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_PATTERN);

		try {
			returnDate = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		GregorianCalendar cac = new GregorianCalendar();
		cac.setTime(returnDate);
		// add clamps the day to the target month's length: "2016-01-31" plus 1 gives "2016-02-29".
		cac.add(Calendar.MONTH, month);
		return formatDate(cac.getTime());
	}
}
