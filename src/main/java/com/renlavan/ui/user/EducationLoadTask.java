/*
 * Logs in with the account and password held by the activity and passes the outcome to an
 * EducationRefreshCallback.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.user.LoginServiceImpl;

class EducationLoadTask implements Runnable {
	final EducationActivity activity;

	EducationLoadTask(EducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LoginServiceImpl.getInstance().login(activity.account, activity.password,
				new EducationRefreshCallback(this));
	}
}
