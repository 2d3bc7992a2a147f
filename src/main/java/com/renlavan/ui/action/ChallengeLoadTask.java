package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class ChallengeLoadTask implements Runnable {
	final ChallenSomActivity activity;
	
	ChallengeLoadTask(ChallenSomActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Requests the PK record using BaseApi.getUserId(). The result is handled by
	 * ChallengeLoadCallback.
	 */
	@Override
	public void run() {
		activity.service.getPkRecord(BaseApi.getUserId(), new ChallengeLoadCallback(this));
	}

}
