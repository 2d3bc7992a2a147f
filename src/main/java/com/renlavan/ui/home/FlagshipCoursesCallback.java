/*
 * Receives the flagship course list for HomeFragment and shows it in flagshipListView through a
 * new MyCourseAdapter. LoadFlagshipCoursesTask starts the request, and this callback reaches the
 * fragment through that task.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class FlagshipCoursesCallback implements ResultCallback {

	final LoadFlagshipCoursesTask task;

	FlagshipCoursesCallback(LoadFlagshipCoursesTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		// Only -1 is failure; the result replaces flagshipCourseList.
		if (code != -1) {
			// The result is cast to a raw List, so it must be a list whatever the code.
			this.task.homeFragment.flagshipCourseList = ((List) result);
			// The adapter is stored in flagshipAdapter and backs flagshipListView.
			this.task.homeFragment.flagshipAdapter = new MyCourseAdapter(
					this.task.homeFragment.getActivity(), this.task.homeFragment.flagshipCourseList);
			this.task.homeFragment.flagshipListView
					.setAdapter(this.task.homeFragment.flagshipAdapter);
		}
	}
}
