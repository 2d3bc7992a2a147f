/*
 * UI-thread task from the list bridge that clears the activity's pageLoaded and dbCleanupPending
 * flags before it loads the chosen item URL.
 */
package com.renlavan.ui.analyse;

class AnalystItemTask implements Runnable {
	final AnalystListJsBridge bridge;
	private final String url;

	AnalystItemTask(AnalystListJsBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	public void run() {
		bridge.activity.pageLoaded = false;
		bridge.activity.dbCleanupPending = false;
		bridge.activity.webView.loadUrl(url);
	}
}
