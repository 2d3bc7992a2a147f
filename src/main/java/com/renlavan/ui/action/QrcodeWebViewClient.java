/*
 * Keeps navigation inside QrcodeActivity: each URL the page navigates to is loaded in
 * activity.webView.
 */
package com.renlavan.ui.action;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class QrcodeWebViewClient extends WebViewClient {

	final QrcodeActivity activity;

	QrcodeWebViewClient(QrcodeActivity other) {
		activity = other;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.webView.loadUrl(url);
		// True tells the WebView that this method has already handled the URL.
		return true;
	}
}
