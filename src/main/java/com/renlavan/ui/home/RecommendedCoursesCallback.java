/*
 * Receives the recommended course list for HomeFragment and shows it in courseListView through a
 * new MyCourseAdapter. It reaches the fragment through the LoadRecommendedCoursesTask that made
 * the request.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class RecommendedCoursesCallback implements ResultCallback {

	final LoadRecommendedCoursesTask task;

	RecommendedCoursesCallback(LoadRecommendedCoursesTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		// Only -1 is failure; otherwise courseList and its adapter are replaced.
		if (code != -1) {
			// Any code other than -1 counts as success, including codes this class does not know,
			// and result is cast to a raw List.
			this.task.homeFragment.courseList = ((List) result);
			// The adapter is stored in recommendAdapter and backs courseListView.
			this.task.homeFragment.recommendAdapter = new MyCourseAdapter(
					this.task.homeFragment.getActivity(), this.task.homeFragment.courseList);
			this.task.homeFragment.courseListView
					.setAdapter(this.task.homeFragment.recommendAdapter);
		}
	}
}
