package com.renlavan.ui.user;

import com.renlavan.data.net.BaseApi;

/**
 * Fetches user info using the shared timeout.
 */
class EducationSaveTask implements Runnable {
	final EducationActivity activity;

	EducationSaveTask(EducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.userService.getUserInfo(BaseApi.getTimeout(), new EducationSaveCallback(this));
	}
}
