/*
 * Logs in with the account and password stored on WelcomeActivity and reports the outcome to a
 * WelcomeLoginCallback.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.user.LoginServiceImpl;

class WelcomeLoginTask implements Runnable {
	final WelcomeActivity activity;

	WelcomeLoginTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LoginServiceImpl.getInstance().login(activity.account, activity.password,
				new WelcomeLoginCallback(this));
	}
}
