/*
 * Handles the reply to a join-free-course request: code -1 shows the message in a short toast and
 * keeps the detail activity open, and any other code closes it.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class MyCourseDetailActionCallback implements ResultCallback {
	final MyCourseDetailActionTask task;

	MyCourseDetailActionCallback(MyCourseDetailActionTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		if (code == -1) {
			Toast.makeText(task.activity, message, Toast.LENGTH_SHORT).show();
		} else {
			task.activity.finish();
		}

	}
}
