package com.renlavan.ui.course;

import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.data.net.BaseApi;

/**
 * Sends getCourseDetail for the activity's crId off the main thread.
 */
class MyCourseDetailLoader implements Runnable {
	final MyCourseDetailActivity activity;

	MyCourseDetailLoader(MyCourseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		ClassroomApi.getInstance().getCourseDetail(BaseApi.getUserId(),activity.crId, new MyCourseDetailCallback(this));
	}
}
