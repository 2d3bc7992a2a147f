/*
 * Chrome client for an ActionActivity WebView: it hides the loading indicator once a page reaches
 * full progress and answers JavaScript alerts silently.
 */
package com.renlavan.ui.action;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class ActionChromeClient extends WebChromeClient {
	final ActionActivity activity;
	
	ActionChromeClient(ActionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		result.confirm();
		// Returning true marks the alert as handled, so WebView shows no dialog of its own.
		return true;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100) {
			LoadingUtil.dismiss();
		}
	}
}
