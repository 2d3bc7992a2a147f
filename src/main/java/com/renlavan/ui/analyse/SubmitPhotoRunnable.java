/*
 * Fills the shared input parameter with the user id, type 1, the activity's title and the uploaded
 * image URLs. It then submits it, and SubmitPhotoCallback handles the reply.
 */
package com.renlavan.ui.analyse;

import com.renlavan.data.net.BaseApi;

class SubmitPhotoRunnable implements Runnable{

	final PhotographActivity activity;
	
	SubmitPhotoRunnable(PhotographActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inputParameter.setUserId(BaseApi.getUserId());
		activity.inputParameter.setWeakType(1);
		activity.inputParameter.setWeakname(activity.title);
		activity.inputParameter.setWeakimgUrl(activity.imageUrls);
		activity.userManager.addWeakness(activity.inputParameter, new SubmitPhotoCallback(this));
	}
	
	
}
