package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

/**
 * Sends the type 0 setting with inClassDays, then clears the day count so a resend does not repeat
 * it.
 */
class ThirdTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	ThirdTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inClassParams.put("userId", BaseApi.getTimeout());
		activity.inClassParams.put("begintime", activity.beginTime);
		activity.inClassParams.put("endtime", activity.endTime);
		activity.inClassParams.put("type", 0);
		activity.inClassParams.put("weeknum", activity.inClassDays);
		activity.inClassDays = 0;
		activity.manager.saveCourseSetting(activity.inClassParams, new ThirdTermSubmitCallback(this));
	}
}
