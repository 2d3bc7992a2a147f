/*
 * On message 0 this handler calls the activity's showPlanFragment on its own thread, and it
 * ignores every other message.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class CourseListHandler extends Handler {
	final CourseListActivity activity;

	/**
	 * @param activity courseListActivity
	 */
	CourseListHandler(CourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 0:
			activity.showPlanFragment();
			break;
		default:
			break;
		}
	}
}
