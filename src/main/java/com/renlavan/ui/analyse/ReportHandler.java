package com.renlavan.ui.analyse;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the handler's thread and rebinds the report's pictures when message 0 arrives. Any other
 * message code is ignored.
 */
class ReportHandler extends Handler {

	final TestReportActivity activity;

	ReportHandler(TestReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.bindPictures();
			break;
		default:
			break;
		}
	}

}
