/*
 * UI-thread task from the analysis bridge that sets the activity's exitFlag and then loads the
 * given URL into its WebView.
 */
package com.renlavan.ui.analyse;

class CheckResultTask implements Runnable {
    final AnalyseJsBridge bridge;
    private final String url;

    CheckResultTask(AnalyseJsBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	public void run() {
		bridge.activity.exitFlag = true;
		bridge.activity.webView.loadUrl(url);
		System.out.println("--------------check----" + url);
	}
}
