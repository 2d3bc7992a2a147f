/*
 * Methods that the analysis page's JavaScript can call. Bridge calls arrive on a WebView thread,
 * but the WebView and the activity's flags must be used on the UI thread. So each method wraps its
 * argument in a small Runnable and posts it with runOnUiThread, and that Runnable loads a URL,
 * sets flags, shows a result or opens the detail screen.
 */
package com.renlavan.ui.analyse;

import android.webkit.JavascriptInterface;

final class AnalyseJsBridge {
    final AnalyseHtmlActivity activity;

    AnalyseJsBridge(AnalyseHtmlActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void clickOnHistory(String url) {
		activity.runOnUiThread(new HistoryLoadTask(this, url));
	}

	@JavascriptInterface
	public void clickOnItem(String url) {
		activity.runOnUiThread(new ItemLoadTask(this, url));
	}

	@JavascriptInterface
	public void isComplete(boolean isComplete) {
		activity.runOnUiThread(new CompleteTask(this, isComplete));
	}

	@JavascriptInterface
	public void getResult(int resultCode) {
		activity.runOnUiThread(new ShowResultToastTask(this, resultCode));
	}

	@JavascriptInterface
	public void clickOnAndroid(int wtadId) {
		System.out.println("--------wtadId---" + wtadId);
		activity.runOnUiThread(new OpenDetailTask(this, wtadId));
	}

	@JavascriptInterface
	public void checkResult(String url) {
		activity.runOnUiThread(new CheckResultTask(this, url));
	}
}
