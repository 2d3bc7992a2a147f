/*
 * Logs in again with the account and password held by UserInfoActivity and hands the outcome to a
 * UserInfoSaveCallback.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.user.LoginServiceImpl;

class UserInfoLoadTask implements Runnable {
	final UserInfoActivity activity;

	UserInfoLoadTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LoginServiceImpl.getInstance().login(activity.account, activity.password,
				new UserInfoSaveCallback(this));
	}
}
