/*
 * Runs EvaluateActivity.fillData on the handler's looper when message 0 arrives; any other code is
 * ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

class EvaluateHandler2 extends Handler {

	private final EvaluateActivity evaluateActivity;

	EvaluateHandler2(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			evaluateActivity.fillData();
			break;
		}

	}
}
