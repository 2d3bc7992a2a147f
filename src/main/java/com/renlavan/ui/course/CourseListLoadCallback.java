/*
 * Hides the loading indicator before looking at the code, so it closes on failure too. Only code 0
 * stores the list in the activity's schoolCourses and posts message 0 to the activity's handler.
 */
package com.renlavan.ui.course;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class CourseListLoadCallback implements ResultCallback {
	final CourseListLoadTask task;

	/**
	 * @param task courseListLoadTask
	 */
	CourseListLoadCallback(CourseListLoadTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object t) {
		LoadingUtil.dismiss();
		if (code == 0) {
			task.activity.schoolCourses = (List) t;
			task.activity.handler.sendEmptyMessage(0);
		}
	}
}
