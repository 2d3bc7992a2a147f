/*
 * Chrome client for the analysis page: it answers every JavaScript alert without showing a dialog,
 * and it hides the shared loading indicator once a page reports full progress.
 */
package com.renlavan.ui.analyse;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class AnalyseChromeClient extends WebChromeClient {
    final AnalyseHtmlActivity activity;

    AnalyseChromeClient(AnalyseHtmlActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Confirming at once lets the page script go on, and returning true tells the WebView the
		// alert is handled.
		result.confirm();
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
