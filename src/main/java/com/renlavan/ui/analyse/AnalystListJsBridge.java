/*
 * JavaScript bridge for the list activity's page. Each exposed method passes its argument to a
 * Runnable posted with runOnUiThread, because bridge calls come in on a WebView thread. Those
 * runnables then change the activity's flags, load a URL, or show the result and close.
 */
package com.renlavan.ui.analyse;

import android.webkit.JavascriptInterface;

final class AnalystListJsBridge {
	final AnalystListHtmlActivity activity;
	
	AnalystListJsBridge(AnalystListHtmlActivity activity) {
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void clickOnHistory(String url) {
		activity.runOnUiThread(new HistoryClickRunnable(this, url));
	}

	@JavascriptInterface
	public void clickOnItem(String url) {
		activity.runOnUiThread(new AnalystItemTask(this, url));
	}

	@JavascriptInterface
	public void isComplete(boolean isComplete) {
		activity.runOnUiThread(new LeavePageRunnable(this, isComplete));
	}
	
	@JavascriptInterface
	public void getResult(int resultCode) {
		activity.runOnUiThread(new AnalystResultToastTask(this, resultCode));
	}
	
	@JavascriptInterface
	public void clickOnDetails(String url) {
		activity.runOnUiThread(new AnalystDetailsTask(this, url));
	}
}
