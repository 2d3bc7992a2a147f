/*
 * Hooks page events for the analyst list page. JavaScript alerts are confirmed without showing a
 * dialog, and the loading indicator is hidden once a page reaches full progress.
 */
package com.renlavan.ui.analyse;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

final class AnalystListChromeClient extends WebChromeClient {

	final AnalystListHtmlActivity activity;

	AnalystListChromeClient(AnalystListHtmlActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Confirming lets the page script continue, and returning true tells the WebView that no
		// default dialog is needed.
		result.confirm();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (progress == 100) {
			LoadingUtil.dismiss();
		}
	}
}
