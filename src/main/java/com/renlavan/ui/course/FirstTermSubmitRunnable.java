package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

/**
 * Sends the type 0 setting with upClassDays, then clears the day count so a resend does not repeat
 * it.
 */
class FirstTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	FirstTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The userId key is filled from BaseApi.getTimeout(), as in the other submit tasks.
		activity.upClassParams.put("userId", BaseApi.getTimeout());
		activity.upClassParams.put("begintime", activity.beginTime);
		activity.upClassParams.put("endtime", activity.endTime);
		activity.upClassParams.put("type", 0);
		activity.upClassParams.put("weeknum", activity.upClassDays);
		activity.upClassDays = 0;
		activity.manager.saveCourseSetting(activity.upClassParams, new FirstTermSubmitCallback(this));
	}
}
