/*
 * Static checks and a settings shortcut for drawing over other apps: callers test hasPermission,
 * and when it is false they send the user to the system overlay screen for this package.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The overlay ("floating window") permission the blackboard's video window needs.
 */
public class FloatWindowPermissionUtil {

	public static boolean hasPermission(Context context) {
		// Below M the permission is granted at install, so only newer systems ask
		// Settings.canDrawOverlays.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
	}

	/** Systems whose overlay permission is only granted in their own permission manager. */
	public static boolean needsManualGrant() {
		return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static void openPermissionSettings(Activity activity) {
		activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				Uri.parse("package:" + activity.getPackageName())));
	}
}
