/*
 * Object exposed to the page's JavaScript. When the page calls isComplete, the loading argument is
 * ignored and an EmptyRunnable is queued on the activity's UI thread.
 */
package com.renlavan.ui.action;

import android.webkit.JavascriptInterface;

final class ActionHtmlJsBridge {
	
	final ActionHtmlActivity activity;

	ActionHtmlJsBridge(ActionHtmlActivity other) {
		activity = other;
	}

	@JavascriptInterface
	public void isComplete(boolean loading) {
		activity.runOnUiThread(new EmptyRunnable(this));
	}
}
