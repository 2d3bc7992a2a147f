/*
 * Dispatches CourseSetActivity messages: fill the defaults, fill from the loaded prompt, or start
 * its cancelTask or refreshTask on a new thread.
 */
package com.renlavan.ui.course;

import android.os.Handler;
import android.os.Message;

class CourseSetHandler extends Handler {
	static final int MSG_DEFAULT = 0;
	
	static final int MSG_PROMPT = 2;
	
	static final int MSG_FINISH_INCLASS = 10;
	
	static final int MSG_FINISH_INSTUDY = 11;
	
	final CourseSetActivity activity;

	CourseSetHandler(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_DEFAULT:
			activity.fillDefaults();
			break;
		case MSG_PROMPT:
			activity.fillFromPrompt();
			break;
		case MSG_FINISH_INCLASS:
			new Thread(activity.cancelTask).start();
			break;
		case MSG_FINISH_INSTUDY:
			// No break is needed because this is the last case. Unknown codes do nothing.
			new Thread(activity.refreshTask).start();
		}
	}
}
