/*
 * Runs the course list request for the fragment's classroom, page and page size, and passes the
 * results to CourseListCallback2.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class CourseListLoader implements Runnable {
	final CourseListFragment fragment;
	
	CourseListLoader(CourseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.courseService.listCourseWares(BaseApi.getUserId(), fragment.crId, fragment.pageNum, fragment.pageSize, new CourseListCallback2(this));
	}
}
