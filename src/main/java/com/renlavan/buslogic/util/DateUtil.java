/*
 * Static helpers that build a new SimpleDateFormat on each call, in the default locale and time
 * zone, to format, parse and compare times.
 */
package com.renlavan.buslogic.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting with a pattern such as "yyyy-MM-dd HH:mm".
 */
public class DateUtil {

	public static String format(String pattern, long time) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * The time the text gives in the pattern; 0 when it does not parse.
	 */
	public static long parse(String pattern, String text) {
		try {
			return new SimpleDateFormat(pattern).parse(text).getTime();
		} catch (java.text.ParseException e) {
			return 0;
		}
	}

	/**
	 * Whether a date given as "yyyy-MM-dd HH:mm:ss" falls on today.
	 */
	public static boolean isToday(String date) {
		// Only the leading "yyyy-MM-dd" part is compared, so any text that starts with today's
		// date counts, whatever follows it.
		return date.startsWith(format("yyyy-MM-dd", System.currentTimeMillis()));
	}

	/**
	 * The day of the week of the time, "周日" to "周六".
	 */
	public static String getWeekday(long time) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTimeInMillis(time);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
		// seven characters from 0.
		return "周" + "日一二三四五六".charAt(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
	}
}
