/*
 * Keeps link navigation on the analysis detail screen inside that screen by loading every clicked
 * URL into the activity's webView.
 */
package com.renlavan.ui.analyse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AnalyseDetailWebClient extends WebViewClient {
	/**
	 * The owning activity, whose webView field receives each URL.
	 */
	final AnalyseDetailActivity activity;
	
	AnalyseDetailWebClient(AnalyseDetailActivity activity) {
		super();
		this.activity = activity;		
	}

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
       	// Every link is loaded inside the same WebView; returning true stops the system browser
       	// from opening it.
       	activity.webView.loadUrl(url);
		return true;
    }
}
