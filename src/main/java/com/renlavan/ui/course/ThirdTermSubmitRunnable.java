/*
 * Fills inClassParams with the user id, begin and end times, type 0 and inClassDays as weeknum,
 * then sends the request through the manager with ThirdTermSubmitCallback.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class ThirdTermSubmitRunnable implements Runnable {
	final CourseSetActivity activity;

	ThirdTermSubmitRunnable(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inClassParams.putInt("userId", BaseApi.getUserId());
		activity.inClassParams.putLong("begintime", activity.beginTime);
		activity.inClassParams.putLong("endtime", activity.endTime);
		activity.inClassParams.putInt("type", 0);
		activity.inClassParams.putInt("weeknum", activity.inClassDays);
		// Reset after copying. inClassParams must be non-null when this runs.
		activity.inClassDays = 0;
		activity.manager.request(activity.inClassParams, new ThirdTermSubmitCallback(this));
	}
}
