/*
 * Posted on the UI thread by the list bridge, this marks the list activity's page as loaded and
 * then loads the given URL into its WebView.
 */
package com.renlavan.ui.analyse;

class AnalystDetailsTask implements Runnable {
	final AnalystListJsBridge bridge;
	private final String url;

	AnalystDetailsTask(AnalystListJsBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	public void run() {
		bridge.activity.pageLoaded = true;
		bridge.activity.webView.loadUrl(url);
		System.out.println("--------------check----" + url);
	}
}
