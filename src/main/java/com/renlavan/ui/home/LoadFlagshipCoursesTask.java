/*
 * Requests the flagship course list for the current user, from the thread HomeFragment.loadAll
 * starts. FlagshipCoursesCallback puts the result into the fragment.
 */
package com.renlavan.ui.home;

import com.renlavan.data.net.BaseApi;

class LoadFlagshipCoursesTask implements Runnable {

	final HomeFragment homeFragment;

	LoadFlagshipCoursesTask(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void run() {
		// Same call as LoadRecommendedCoursesTask except the fourth argument, 2, which selects this list.
		this.homeFragment.courseService.listCourses(BaseApi.getUserId(), 1, 10, 2, new FlagshipCoursesCallback(this));
	}
}
