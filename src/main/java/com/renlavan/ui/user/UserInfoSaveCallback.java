/*
 * Finishes the login run by UserInfoLoadTask by dismissing the loading indicator and notifying the
 * application handler. Code -1 then shows the message. Any other code opens MainActivity from the
 * static UserInfoActivity instance and finishes whichever of the login, register and user-info
 * screens are set.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.home.MainActivity;

class UserInfoSaveCallback implements ResultCallback {
	final UserInfoLoadTask task;

	UserInfoSaveCallback(UserInfoLoadTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		RenlavanApplication.notifyHandler();
		if (code == -1) {
			Toast.makeText(task.activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			ActivityNavigator.startActivity(UserInfoActivity.instance,
					MainActivity.class);
			// Null checks skip screens whose static instance is not set.
			if (LoginActivity.instance != null) {
				LoginActivity.instance.finish();
			}
			if (RegisterActivity.instance != null) {
				RegisterActivity.instance.finish();
			}
			if (UserInfoActivity.instance != null) {
				task.activity.finish();
			}
		}
	}
}
