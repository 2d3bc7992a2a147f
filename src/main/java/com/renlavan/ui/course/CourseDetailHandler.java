/*
 * Routes message 0 back to the fragment's showDetail on the thread this handler was created on;
 * every other message is ignored.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class CourseDetailHandler extends Handler {
	final CourseDetailFragment fragment;
    

	/**
	 * @param fragment courseDetailFragment
	 */
	CourseDetailHandler(CourseDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 0:
			fragment.showDetail();
			break;
		default:
			break;
		}
	}
}
