package com.renlavan.ui.home;

import android.content.Context;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class CourseListCallback implements ResultCallback {

	final FetchCoursesTask task;

	CourseListCallback(FetchCoursesTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		// Only -1 is treated as failure; any other code installs the result as the list.
		if (code != -1) {
			this.task.homeFragment.championList = ((List) result);
			HomeFragment hf_championAdapter = this.task.homeFragment;
			Context context = this.task.homeFragment.getActivity();
			List champions = this.task.homeFragment.championList;
			// A new adapter is built on each result rather than updating the old one, so the list
			// view always shows the latest list.
			ChampionAdapter adapter = new ChampionAdapter(context, champions);
			hf_championAdapter.championAdapter = adapter;
			this.task.homeFragment.rankListView.setAdapter(this.task.homeFragment.championAdapter);
		}
	}
}
