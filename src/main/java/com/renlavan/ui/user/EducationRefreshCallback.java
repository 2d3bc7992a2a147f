/*
 * Finishes a login attempt by dismissing the loading indicator and notifying the application
 * handler, whatever the result. Code -1 shows the message. Any other code opens MainActivity and
 * finishes whichever of the login, register, user-info and education screens have a static
 * instance set.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.home.MainActivity;

class EducationRefreshCallback implements ResultCallback {
	final EducationLoadTask task;

	EducationRefreshCallback(EducationLoadTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		RenlavanApplication.notifyHandler();
		if (code == -1) {
			Toast.makeText(task.activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			ActivityNavigator.startActivity(EducationActivity.instance,
					MainActivity.class);
			// Each static instance is null-checked because a screen that never set it has nothing
			// to finish.
			if (LoginActivity.instance != null) {
				LoginActivity.instance.finish();
			}
			if (RegisterActivity.instance != null) {
				RegisterActivity.instance.finish();
			}
			if (UserInfoActivity.instance != null) {
				UserInfoActivity.instance.finish();
			}
			if (EducationActivity.instance != null) {
				task.activity.finish();
			}
		}
	}
}
