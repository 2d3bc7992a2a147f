/*
 * Dispatches messages for MyCourseDetailActivity on this handler's looper: what 0 shows the detail
 * fragment, what -1 starts loading the detail, and other values are ignored.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class MyCourseDetailHandler extends Handler {
	final MyCourseDetailActivity activity;

	MyCourseDetailHandler(MyCourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showDetailFragment();
			break;
		case -1:
			activity.loadDetail();
			break;
		default:
			break;
		}
	}
}
