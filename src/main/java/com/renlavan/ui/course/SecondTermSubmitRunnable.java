/*
 * Fills upStudyParams with the user id, begin and end times, type 1 and upStudyDays as weeknum,
 * then sends them through the manager to SecondTermSubmitCallback.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class SecondTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	SecondTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.upStudyParams.putInt("userId", BaseApi.getUserId());
		activity.upStudyParams.putLong("begintime", activity.beginTime);
		activity.upStudyParams.putLong("endtime", activity.endTime);
		activity.upStudyParams.putInt("type", 1);
		activity.upStudyParams.putInt("weeknum", activity.upStudyDays);
		// The day count is cleared once it has been copied into the params.
		activity.upStudyDays = 0;
		activity.manager.request(activity.upStudyParams, new SecondTermSubmitCallback(this));
	}
}
