/*
 * Keeps link navigation inside the activity's own WebView, setting the activity's page state
 * before each load.
 */
package com.renlavan.ui.analyse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AnalyseWebViewClient extends WebViewClient {
    final AnalyseHtmlActivity activity;

    AnalyseWebViewClient(AnalyseHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.pageState = 2;
		activity.webView.loadUrl(url);
		// Returning true stops the WebView's default handling, because the load has already been
		// started above.
		return true;
	}
}
