/*
 * Calls the fragment's showWeeks on message 0, on the thread this handler was created on, and
 * ignores every other message.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class WeekHandler extends Handler {
	final WeekFragment fragment;

	/**
	 * @param f weekFragement
	 */
	WeekHandler(WeekFragment f) {
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 0:
			fragment.showWeeks();
			break;
		default:
			break;
		}
	}
}
