/*
 * Shows the test-paper result as a toast and then closes the list activity; code 1 picks the
 * failure text and any other code picks the success text.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

class AnalystResultToastTask implements Runnable {
    final AnalystListJsBridge bridge;
    private final int resultCode;

    AnalystResultToastTask(AnalystListJsBridge bridge, int resultCode) {
		this.bridge = bridge;
		this.resultCode = resultCode;
	}

	public void run() {
		String result = "做试卷成功";
		if (resultCode == 1) {
			result = "做试卷失败";
		}
		Toast.makeText(bridge.activity, result, Toast.LENGTH_SHORT).show();
		bridge.activity.finish();
	}
}
