/*
 * Returns true exactly when the running SDK level is KITKAT or later, so callers choose the branch
 * for newer pickers and overlays.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.os.Build;

/**
 * Whether the system is Android 4.4 on: its pickers hand back document uris, whose file path
 * ImagePathResolver finds from the uri itself, and the floating video window of the blackboard
 * needs the overlay permission (FloatWindowPermissionUtil) there.
 */
public class FloatWindowChecker {

	public static boolean check(Activity activity) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
}
