package com.renlavan.buslogic.util;

import java.math.BigDecimal;

/**
 * Global helpers of the app.
 */
public class AppGlobals {

	/**
	 * The value rounded half up to two decimals, e.g. 4.5 gives "4.50".
	 */
	public static String roundToTwoDecimals(float value) {
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
	}
}
