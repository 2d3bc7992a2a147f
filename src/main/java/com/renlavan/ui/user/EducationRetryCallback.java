/*
 * On code -1, dismisses the loading indicator and shows the message. Any other code leaves the
 * indicator up and starts the activity's syncTask on a new thread.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class EducationRetryCallback implements ResultCallback {
	final EducationActivity activity;

	EducationRetryCallback(EducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		if (code == -1) {
			LoadingUtil.dismiss();
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			new Thread(activity.syncTask).start();
		}
	}
}
