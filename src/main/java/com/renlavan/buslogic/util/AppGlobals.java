package com.renlavan.buslogic.util;

import java.math.BigDecimal;

/**
 * Values shared between screens and services while the app runs, and a few helpers.
 */
public class AppGlobals {
	/** Time left until the class reminder fires, in ms (PromptTimeActivity sets, PromptService counts down). */
	public static long startTime;
	/** Reminder alert: 1 ring, 2 vibrate. */
	public static int sortMode;

	/**
	 * The value rounded half up to two decimals, e.g. 4.5 gives "4.50".
	 */
	public static String roundToTwoDecimals(float value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}
}
