/*
 * On code 0, starts the activity's reloadTask on a new thread, and otherwise shows the message.
 * This callback does not touch the loading indicator.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class RetryLoadCallback implements ResultCallback {
	final UserInfoActivity activity;

	RetryLoadCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		if (code == 0) {
			new Thread(activity.reloadTask).start();
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
