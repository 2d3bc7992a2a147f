/*
 * Redraws the course list when message 0 arrives, as posted by CourseListCallback2 after it stores
 * a result. Other codes are ignored.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class RefreshHandler2 extends Handler {
	static final int MSG_REFRESH = 0;
	
	final CourseListFragment fragment;

	RefreshHandler2(CourseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_REFRESH:
			fragment.showCourseList();
			break;

		default:
			break;
		}
	}
}
