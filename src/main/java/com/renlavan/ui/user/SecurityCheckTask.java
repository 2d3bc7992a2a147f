package com.renlavan.ui.user;

import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.data.net.BaseApi;

/**
 * Fetches the current user, keyed by BaseApi.getUserId(), off the UI thread.
 */
class SecurityCheckTask implements Runnable {

	final SetSecurityActivity activity;

	SecurityCheckTask(SetSecurityActivity activity){
	    this.activity = activity;
	}

	@Override
	public void run() {
		// The callback closes the activity unless the fetch fails.
		UserServiceImpl.getInstance().getUserInfo(BaseApi.getUserId(), new SecurityCheckCallback(this));
	}

}
