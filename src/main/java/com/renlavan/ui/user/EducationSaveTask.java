package com.renlavan.ui.user;

import com.renlavan.data.net.BaseApi;

/**
 * Fetches user info for the current user id.
 */
class EducationSaveTask implements Runnable {
	final EducationActivity activity;

	EducationSaveTask(EducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.userService.getUserInfo(BaseApi.getUserId(), new EducationSaveCallback(this));
	}
}
