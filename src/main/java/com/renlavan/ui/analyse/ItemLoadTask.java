/*
 * Clears both exitFlag and finishedFlag on the analysis activity before it loads the chosen item
 * URL, so neither flag is still set from the previous page.
 */
package com.renlavan.ui.analyse;

class ItemLoadTask implements Runnable {
    final AnalyseJsBridge bridge;
    private final String url;

    ItemLoadTask(AnalyseJsBridge bridge, String url) {
		this.bridge = bridge;
		this.url = url;
	}

	public void run() {
		bridge.activity.exitFlag = false;
		bridge.activity.finishedFlag = false;
		bridge.activity.webView.loadUrl(url);
		System.out.println("--------------clickOnItem----" + url);
	}
}
