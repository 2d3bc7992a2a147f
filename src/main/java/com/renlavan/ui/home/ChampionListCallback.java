/*
 * Stores the champion list loaded for the home fragment and attaches a new ChampionAdapter over it
 * to the rank list view. Any code except -1 is handled as success here, unlike the callbacks that
 * require code 0.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChampionListCallback implements ResultCallback {

	final LoadChampionsTask task;

	ChampionListCallback(LoadChampionsTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		if (code != -1) {
			this.task.homeFragment.championList = ((List) result);
			this.task.homeFragment.championAdapter = new ChampionAdapter(
					this.task.homeFragment.getActivity(), this.task.homeFragment.championList);
			this.task.homeFragment.rankListView.setAdapter(this.task.homeFragment.championAdapter);
		}
	}
}
