/*
 * Chrome client for ActionHtmlActivity's web page. It answers JavaScript alerts without showing a
 * dialog and hides the loading indicator once the page has fully loaded.
 */
package com.renlavan.ui.action;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class ActionHtmlChromeClient extends WebChromeClient {
	
	final ActionHtmlActivity activity;

	ActionHtmlChromeClient(ActionHtmlActivity other) {
		activity = other;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// Confirming the result and returning true lets the page's script go on without any dialog
		// appearing.
		result.confirm();
		return true;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Progress reaches 100 when the page has finished loading.
		if (newProgress == 100) {
			LoadingUtil.dismiss();
		}
	}
}
