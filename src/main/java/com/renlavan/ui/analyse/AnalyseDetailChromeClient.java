/*
 * WebChromeClient for AnalyseDetailActivity that swallows JavaScript alerts and dismisses the
 * shared LoadingUtil dialog once the page reports full progress.
 */
package com.renlavan.ui.analyse;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renlavan.buslogic.util.LoadingUtil;

/**
 * 页面加载完成后隐藏加载对话框
 */
final class AnalyseDetailChromeClient extends WebChromeClient {
	
	final AnalyseDetailActivity activity;
	
	AnalyseDetailChromeClient(AnalyseDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		// Confirming and returning true marks the alert as handled, so no dialog appears and the
		// page script goes on.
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
