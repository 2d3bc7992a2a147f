/*
 * Ends the type-1 upStudyParams submission: hides the loading indicator, clears the params and
 * finishes the activity whether or not the request succeeded, showing the message first on code
 * -1.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class SecondTermSubmitCallback implements ResultCallback {
	final SecondTermSubmitRunnable runnable;
	
	SecondTermSubmitCallback(SecondTermSubmitRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		LoadingUtil.dismiss();
		runnable.activity.upStudyParams = null;
		if (code == -1) {
			Toast.makeText(runnable.activity.activity, message, Toast.LENGTH_SHORT).show();
		}
		runnable.activity.finish();
	}
}
