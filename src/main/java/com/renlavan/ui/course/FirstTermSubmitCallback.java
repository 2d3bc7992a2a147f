/*
 * Ends the type-0 upClassParams submission: clears the params, shows a toast on code -1, and in
 * every case posts MSG_FINISH_INSTUDY after 200 ms so that the activity's refreshTask runs next.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class FirstTermSubmitCallback implements ResultCallback {
	final FirstTermSubmitRunnable runnable;
	
	FirstTermSubmitCallback(FirstTermSubmitRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		runnable.activity.upClassParams = null;
		if (code == -1) {
			Toast.makeText(runnable.activity.activity, message, Toast.LENGTH_SHORT).show();
		}
		runnable.activity.handler.sendEmptyMessageDelayed(CourseSetHandler.MSG_FINISH_INSTUDY, 200);
	}
}
