/*
 * Requests the recommended course list for the current user, from the thread HomeFragment.loadAll
 * starts. RecommendedCoursesCallback puts the result into the fragment.
 */
package com.renlavan.ui.home;

import com.renlavan.data.net.BaseApi;

class LoadRecommendedCoursesTask implements Runnable {

	final HomeFragment homeFragment;

	LoadRecommendedCoursesTask(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void run() {
		// Fourth argument 1 distinguishes this request from the one in LoadFlagshipCoursesTask.
		this.homeFragment.courseService.listCourses(BaseApi.getUserId(), 1, 10, 1, new RecommendedCoursesCallback(this));
	}
}
