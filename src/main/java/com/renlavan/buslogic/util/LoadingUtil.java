/*
 * Keeps at most one dialog in a static field. show closes any earlier dialog before opening a new
 * one, and it opens nothing for a missing or finishing activity.
 */
package com.renlavan.buslogic.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app: show() while a request runs, dismiss() when it answers.
 */
public class LoadingUtil {
	private static ProgressDialog dialog;

	public static void show(Activity activity) {
		dismiss();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		dialog = new ProgressDialog(activity);
		dialog.setMessage("加载中...");
		dialog.setCancelable(true);
		dialog.show();
	}

	/** Changes the text of the dialog that show() opened. */
	public static void showMessage(String message) {
		if (dialog != null) {
			dialog.setMessage(message);
		}
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared even when the user already cancelled the dialog with back, so showMessage then
		// does nothing.
		dialog = null;
	}
}
