/*
 * Chrome client for WorkDetailActivity's WebView. It confirms every JavaScript alert without
 * showing a dialog and dismisses the shared loading indicator once the page reports full progress.
 */
package com.renlavan.ui.homework;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class WorkDetailChromeClient extends WebChromeClient {

	final WorkDetailActivity activity;

	 WorkDetailChromeClient(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Confirming and returning true marks the alert as handled, so the page's script goes on
		// and no system dialog appears.
		result.confirm();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Progress runs from 0 to 100, and the indicator is dismissed only at 100.
		if (newProgress == 100) {
			LoadingUtil.dismiss();
		}
	}
	
}
