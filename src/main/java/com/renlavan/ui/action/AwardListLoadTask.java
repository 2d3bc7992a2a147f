/*
 * Requests the current user's gift records for the activity's current page and page size, and
 * passes the reply to RefreshCallback.
 */
package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class AwardListLoadTask implements Runnable {
	
	final AwardListActvity activity;
	
	AwardListLoadTask(AwardListActvity other) {
		activity = other;
	}

	@Override
	public void run() {
		activity.service.getGiftRecords(BaseApi.getUserId(), activity.page, activity.pageSize, new RefreshCallback(this));
	}

}
