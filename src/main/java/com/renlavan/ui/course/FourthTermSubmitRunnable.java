package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

/**
 * Sends the type 1 setting with inStudyDays, then clears the day count so a resend does not repeat
 * it.
 */
class FourthTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	FourthTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inStudyParams.put("userId", BaseApi.getTimeout());
		activity.inStudyParams.put("begintime", activity.beginTime);
		activity.inStudyParams.put("endtime", activity.endTime);
		activity.inStudyParams.put("type", 1);
		activity.inStudyParams.put("weeknum", activity.inStudyDays);
		activity.inStudyDays = 0;
		activity.manager.saveCourseSetting(activity.inStudyParams, new FourthTermSubmitCallback(this));
	}
}
