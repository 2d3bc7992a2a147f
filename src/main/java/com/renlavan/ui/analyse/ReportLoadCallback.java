/*
 * Receives the report's picture list, stores it only on success, and posts message 0 so the
 * activity rebinds.
 */
package com.renlavan.ui.analyse;

import java.util.List;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class ReportLoadCallback implements ResultCallback {

	final LoadReportRunnable parent;

	ReportLoadCallback(LoadReportRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(int type, String msg, Object data) {
		LoadingUtil.dismiss();
		if (type == 0) {
			parent.activity.pictures = (List) data;
		}
		// The message is sent even on failure, so bindPictures runs with whatever pictures the
		// activity already holds.
		parent.activity.handler.sendEmptyMessage(0);
	}
}
