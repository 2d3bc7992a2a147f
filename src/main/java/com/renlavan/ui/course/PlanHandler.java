/*
 * Hands message 0 to the fragment's showPlans on this handler's thread and ignores other messages.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class PlanHandler extends Handler {
	final PlanListFragment fragment;

	/**
	 * @param f planListFragment
	 */
	PlanHandler(PlanListFragment f) {
		this.fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 0:
			fragment.showPlans();
			break;
		default:
			break;
		}
	}
}
