/*
 * Fills upClassParams with the user id, begin and end times, type 0 and upClassDays as weeknum,
 * then sends them through the activity's manager.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class FirstTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	FirstTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The userId key is filled from BaseApi.getUserId(), as in the other submit tasks.
		activity.upClassParams.putInt("userId", BaseApi.getUserId());
		activity.upClassParams.putLong("begintime", activity.beginTime);
		activity.upClassParams.putLong("endtime", activity.endTime);
		activity.upClassParams.putInt("type", 0);
		activity.upClassParams.putInt("weeknum", activity.upClassDays);
		// The day count is reset as soon as it is copied, before the request returns.
		// upClassParams must be non-null when this runs.
		activity.upClassDays = 0;
		activity.manager.request(activity.upClassParams, new FirstTermSubmitCallback(this));
	}
}
