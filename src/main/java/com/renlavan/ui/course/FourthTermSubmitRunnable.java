/*
 * Fills inStudyParams with the user id, begin and end times, type 1 and inStudyDays as weeknum,
 * then sends them through the manager to FourthTermSubmitCallback.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class FourthTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	FourthTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inStudyParams.putInt("userId", BaseApi.getUserId());
		activity.inStudyParams.putLong("begintime", activity.beginTime);
		activity.inStudyParams.putLong("endtime", activity.endTime);
		activity.inStudyParams.putInt("type", 1);
		activity.inStudyParams.putInt("weeknum", activity.inStudyDays);
		// Reset right after copying, so a later submit starts from 0.
		activity.inStudyDays = 0;
		activity.manager.request(activity.inStudyParams, new FourthTermSubmitCallback(this));
	}
}
