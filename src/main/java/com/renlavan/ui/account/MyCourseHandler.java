/*
 * Runs MyCourseListFragment.showList on the handler's looper when message 0 arrives from a
 * refresh; any other code is ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

class MyCourseHandler extends Handler {

	private final MyCourseListFragment courseFragment;

	MyCourseHandler(MyCourseListFragment courseFragment) {
		this.courseFragment = courseFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			courseFragment.showList();
			break;
		default:
			break;
		}
	}
}
