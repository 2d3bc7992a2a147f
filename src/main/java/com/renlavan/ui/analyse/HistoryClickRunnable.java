/*
 * Runs work posted from the JavaScript bridge. It shows a success toast, sets the activity's
 * pageLoaded flag, then loads the given URL in the activity's WebView.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

class HistoryClickRunnable implements Runnable{

	final AnalystListJsBridge parent;
	private final String url;
	
	HistoryClickRunnable(AnalystListJsBridge parent, String url) {
		this.parent = parent;
		this.url = url;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "提交成功", Toast.LENGTH_SHORT).show();
		// The flag is set before loadUrl, so it is already true when the load begins.
		parent.activity.pageLoaded = true;
		parent.activity.webView.loadUrl(url);
		System.out.println("--------------clickOnHistory----"+url);
	}
	
}
