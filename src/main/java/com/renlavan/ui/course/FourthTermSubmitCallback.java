/*
 * Ends the inStudyParams submission: hides the loading indicator and clears the params. On success
 * it finishes the activity; on code -1 it only shows the message and leaves the user on the
 * screen.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class FourthTermSubmitCallback implements ResultCallback {
	final FourthTermSubmitRunnable runnable;
	
	FourthTermSubmitCallback(FourthTermSubmitRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		LoadingUtil.dismiss();
		runnable.activity.inStudyParams = null;
		if (code == -1) {
			Toast.makeText(runnable.activity.activity, message, Toast.LENGTH_SHORT).show();
		} else {
			runnable.activity.finish();
		}
	}
}
