package com.renlavan.ui.user;

import com.renlavan.data.net.BaseApi;

/**
 * Fetches user info using the shared network timeout.
 */
class UserInfoFetchTask implements Runnable {
	final UserInfoActivity activity;

	UserInfoFetchTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.userUpdater.getUserInfo(BaseApi.getTimeout(),
				new UserInfoFetchCallback(this));
	}
}
