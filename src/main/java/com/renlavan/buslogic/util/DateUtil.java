package com.renlavan.buslogic.util;

import java.text.ParseException;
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
	 * A "yyyy-MM-dd" date as milliseconds; 0 for text that is no such date.
	 */
	public static long parse(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
