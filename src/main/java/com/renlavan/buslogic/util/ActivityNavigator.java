/*
 * Builds an explicit Intent for the target class, adds extras when there are any, and starts it
 * either plainly or for a result.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the app's screens, with or without extras, or for a result.
 */
public class ActivityNavigator {

	public static void startActivity(Activity activity, Class<? extends Activity> cls) {
		// Passes null extras, so nothing is added.
		startActivity(activity, cls, null);
	}

	public static void startActivity(Activity activity, Class<? extends Activity> cls, Bundle extras) {
		Intent intent = new Intent(activity, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		activity.startActivity(intent);
	}

	public static void startActivity(Activity activity, Class<? extends Activity> cls, Bundle extras, int requestCode) {
		Intent intent = new Intent(activity, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// The requestCode comes back to this activity's onActivityResult.
		activity.startActivityForResult(intent, requestCode);
	}
}
