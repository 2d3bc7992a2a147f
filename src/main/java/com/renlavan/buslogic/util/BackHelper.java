/*
 * Forwards goBack to the held activity's onBackPressed, as the back key would.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;

/**
 * Goes back from a screen.
 */
public class BackHelper {
	private final Activity activity;

	public BackHelper(Activity activity) {
		this.activity = activity;
	}

	public void goBack() {
		activity.onBackPressed();
	}
}
