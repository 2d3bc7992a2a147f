/*
 * Asks the activity's payHelper to join course crId, cast to int, for the current user, with
 * MyCourseDetailActionCallback receiving the reply.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class MyCourseDetailActionTask implements Runnable {
	final MyCourseDetailActivity activity;
    MyCourseDetailActionTask(MyCourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.payHelper.joinFreeCourse((int)activity.crId, BaseApi.getUserId(),new MyCourseDetailActionCallback(this));	
	}
	
}
