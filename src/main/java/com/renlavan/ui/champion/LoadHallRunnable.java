/*
 * Off the UI thread, passes the fragment's current gradeId and subjectId to getWpId, with a
 * ChampionIdCallback to receive the result.
 */
package com.renlavan.ui.champion;

class LoadHallRunnable implements Runnable {
	final ChampionFragment fragment;

	LoadHallRunnable(ChampionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.dataService.getWpId(fragment.gradeId, fragment.subjectId,
				new ChampionIdCallback(this));
	}
}
