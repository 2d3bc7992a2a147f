/*
 * Keeps link navigation inside the list activity's own WebView and records that mode 2 is in
 * effect.
 */
package com.renlavan.ui.analyse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AnalystListWebViewClient extends WebViewClient {
    final AnalystListHtmlActivity activity;

    AnalystListWebViewClient(AnalystListHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.pageMode = 2;
		activity.webView.loadUrl(url);
		// The URL is already being loaded by hand, so returning true stops the WebView from
		// loading it a second time.
		return true;
	}
}
