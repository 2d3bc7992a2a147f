/*
 * Forwards message code 0 to MyEvaluateActivity.refreshList on the thread that created it; every
 * other code is ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

/**
 * 评价消息
 *
 */
class EvaluateHandler extends Handler {
	final MyEvaluateActivity activity;

	EvaluateHandler(MyEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.refreshList();
			break;
		}
	}
}
