/*
 * Ends the type-0 inClassParams submission: clears the params, shows a toast on code -1, and
 * always posts MSG_FINISH_INCLASS after 200 ms, which starts the activity's cancelTask.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class ThirdTermSubmitCallback implements ResultCallback {
	final ThirdTermSubmitRunnable runnable;
	
	ThirdTermSubmitCallback(ThirdTermSubmitRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		runnable.activity.inClassParams = null;
		if (code == -1) {
			Toast.makeText(runnable.activity.activity, message, Toast.LENGTH_SHORT).show();
		}
		runnable.activity.handler.sendEmptyMessageDelayed(CourseSetHandler.MSG_FINISH_INCLASS, 200);
	}
}
