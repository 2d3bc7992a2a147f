package com.renlavan.buslogic.util;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the system hands out document URIs for picked pictures (Android 4.4 on).
 */
public class FloatWindowChecker {

	public static boolean checkPermission(Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
}
