/*
 * Ends a profile save by re-enabling the save view and dismissing the loading indicator. Code 0
 * then starts the activity's reloadTask on a new thread, and any other code shows the returned
 * message.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class ProfileSaveCallback implements ResultCallback {
	final UserInfoActivity activity;

	ProfileSaveCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		activity.saveView.setClickable(true);
		LoadingUtil.dismiss();
		if (code == 0) {
			new Thread(activity.reloadTask).start();
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
