/*
 * Ends a password change by dismissing the loading indicator and re-enabling the submit layout so
 * it can be pressed again. Code 0 then shows a success toast and closes the screen, and other
 * codes show the message.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class UpdatePassCallback implements ResultCallback {
	final UpdatePassActivity activity;

	UpdatePassCallback(UpdatePassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		activity.submitLayout.setClickable(true);
		if (code == 0) {
			Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
