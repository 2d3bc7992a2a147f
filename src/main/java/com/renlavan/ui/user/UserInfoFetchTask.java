package com.renlavan.ui.user;

import com.renlavan.data.net.BaseApi;

/**
 * Fetches user info for the current user id.
 */
class UserInfoFetchTask implements Runnable {
	final UserInfoActivity activity;

	UserInfoFetchTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.userUpdater.getUserInfo(BaseApi.getUserId(),
				new UserInfoFetchCallback(this));
	}
}
