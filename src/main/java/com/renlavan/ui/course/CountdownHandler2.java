/*
 * Ticks the fragment's countdown: each message adds 1000 to elapsedMillis and, while the total is
 * below 5000, reposts itself after intervalMillis.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class CountdownHandler2 extends Handler {
	static final int MSG_COUNT = 100;
	
	final CourseListFragment fragment;

	CountdownHandler2(CourseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_COUNT:
			fragment.elapsedMillis += 1000;
			// Starting from 0, this runs five ticks. The tick that reaches 5000 posts nothing, so
			// the loop stops.
			if (fragment.elapsedMillis < 5000) {
				Message mes = fragment.timerHandler.obtainMessage(MSG_COUNT);
				fragment.timerHandler.sendMessageDelayed(mes, fragment.intervalMillis);
			}
			break;

		default:
			break;
		}
	}
}
