/*
 * Keeps every link the homework page follows inside WorkDetailActivity's WebView.
 */
package com.renlavan.ui.homework;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WorkDetailWebViewClient extends WebViewClient {

	final WorkDetailActivity activity;

	 WorkDetailWebViewClient(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in the same view and returning true stops the link from being handed to
		// another app.
		activity.webView.loadUrl(url);
		return true;
	}
}
