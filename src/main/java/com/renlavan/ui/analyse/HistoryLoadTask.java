/*
 * UI-thread task from the analysis bridge that sets the activity's exitFlag before it loads the
 * history URL into the WebView.
 */
package com.renlavan.ui.analyse;

class HistoryLoadTask implements Runnable {
	    final AnalyseJsBridge bridge;
	    private final String url;

	    HistoryLoadTask(AnalyseJsBridge bridge, String url) {
			this.bridge = bridge;
			this.url = url;
		}

		public void run() {
			bridge.activity.exitFlag = true;
			bridge.activity.webView.loadUrl(url);
			System.out.println("--------------clickOnHistory----" + url);
		}
	}
