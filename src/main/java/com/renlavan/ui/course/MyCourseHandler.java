/*
 * Calls the activity's refreshList when message 100 arrives, which MyCourseRefreshCallback sends;
 * other codes do nothing.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class MyCourseHandler extends Handler {
	final MyCourseActivity activity;

	MyCourseHandler(MyCourseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.refreshList();
			break;
		}
	}
}
