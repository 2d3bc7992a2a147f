/*
 * Requests the course table for the current user and the activity's semesterFlag, and hands the
 * result to a CourseListLoadCallback tied to this task.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class CourseListLoadTask implements Runnable {
	final CourseListActivity activity;

	/**
	 * @param activity courseListActivity
	 */
	CourseListLoadTask(CourseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dataService.getTableList(BaseApi.getUserId(),
				activity.semesterFlag, new CourseListLoadCallback(this));
	}
}
