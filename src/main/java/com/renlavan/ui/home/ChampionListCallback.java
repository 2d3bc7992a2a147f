package com.renlavan.ui.home;

import android.content.Context;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionListCallback implements ResultCallback {

	final LoadChampionsTask task;

	ChampionListCallback(LoadChampionsTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		// Only -1 is failure; the result replaces recentCourseList.
		if (code != -1) {
			this.task.homeFragment.recentCourseList = ((List) result);
			HomeFragment hf_tickTask = this.task.homeFragment;
			Context context = this.task.homeFragment.getActivity();
			List courses = this.task.homeFragment.recentCourseList;
			// The adapter is stored in refreshTask and backs recentCourseListView.
			hf_tickTask.refreshTask = new MyCourseAdapter(context, courses);
			this.task.homeFragment.recentCourseListView
					.setAdapter(this.task.homeFragment.refreshTask);
		}
	}
}
