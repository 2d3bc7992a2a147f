/*
 * Reloads the first page: resets pageNo to 1 and asks courseService for pageSize courses of
 * courseType for the current user, with MyCourseRefreshCallback receiving the reply.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class MyCourseLoader implements Runnable {
	final MyCourseActivity activity;

	MyCourseLoader(MyCourseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.pageNo = 1;
		activity.courseService.listCourses(BaseApi.getUserId(), activity.pageNo, activity.pageSize,activity.courseType,new MyCourseRefreshCallback(this));
	}
}
