package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

/**
 * Sends the type 1 setting with upStudyDays, then clears the day count so a resend does not repeat
 * it.
 */
class SecondTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	SecondTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.upStudyParams.put("userId", BaseApi.getTimeout());
		activity.upStudyParams.put("begintime", activity.beginTime);
		activity.upStudyParams.put("endtime", activity.endTime);
		activity.upStudyParams.put("type", 1);
		activity.upStudyParams.put("weeknum", activity.upStudyDays);
		activity.upStudyDays = 0;
		activity.manager.saveCourseSetting(activity.upStudyParams, new SecondTermSubmitCallback(this));
	}
}
