/*
 * Handles the page's completion report on the UI thread: true sets finishedFlag, while false asks
 * the user through a confirm dialog whether to leave the page.
 */
package com.renlavan.ui.analyse;

import com.renlavan.buslogic.util.ConfirmDialog;

class CompleteTask implements Runnable {
    final AnalyseJsBridge bridge;
    private final boolean complete;

    CompleteTask(AnalyseJsBridge bridge, boolean complete) {
		this.bridge = bridge;
		this.complete = complete;
	}

	public void run() {
		if (complete) {
			bridge.activity.finishedFlag = complete;
		} else {
			// The dialog is built once and kept on the activity, so later calls only show it
			// again.
			if (bridge.activity.testController == null) {
				bridge.activity.testController = new ConfirmDialog(
						bridge.activity, bridge.activity, "提示", "是否离开当前页面");
				bridge.activity.testController.setTouchOutsideCancelable(false);
				bridge.activity.testController.centerAndResize();
			}
			bridge.activity.testController.show();
		}
	}
}
