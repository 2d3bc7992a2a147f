package com.renlavan.buslogic.util;

import android.app.Activity;
import android.os.Build;

/**
 * Whether the system pickers hand back document uris (Android 4.4 on), whose file path
 * ImagePathResolver finds from the uri itself.
 */
public class FloatWindowChecker {

	public static boolean check(Activity activity) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
}
