/*
 * Shows the analysis result as a toast, then closes the activity and clears its cache; code 1
 * selects the discouraging text and any other code the positive one.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

class ShowResultToastTask implements Runnable {
    final AnalyseJsBridge bridge;
    private final int resultCode;

    ShowResultToastTask(AnalyseJsBridge bridge, int resultCode) {
		this.bridge = bridge;
		this.resultCode = resultCode;
	}

	public void run() {
		String result = "您的答题情况非常好，问题已经解决";
		if (resultCode == 1) {
			result = "您的答题情况不容乐观，请继续努力";
		}
		Toast.makeText(bridge.activity, result, Toast.LENGTH_SHORT).show();
		bridge.activity.finish();
		bridge.activity.clearCache();
	}
}
