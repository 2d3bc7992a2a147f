/*
 * Notifies the application handler after the welcome screen's login attempt. Code 0 then opens
 * MainActivity and finishes the welcome screen, and any other code falls back to the activity's
 * enterMain.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.home.MainActivity;

class WelcomeLoginCallback implements ResultCallback {
	final WelcomeLoginTask task;

	WelcomeLoginCallback(WelcomeLoginTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		RenlavanApplication.notifyHandler();
		if (code == 0) {
			ActivityNavigator.startActivity(task.activity, MainActivity.class);
			task.activity.finish();
		} else {
			task.activity.enterMain();
		}
	}
}
