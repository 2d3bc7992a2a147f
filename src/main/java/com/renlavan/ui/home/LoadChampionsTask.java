package com.renlavan.ui.home;

import com.renlavan.buslogic.bean.ChamParam;

/**
 * Builds a champion query for page 1 with 10 entries, type 1, grade and subject ids of -1 and the
 * current time in milliseconds. It then asks the fragment's champion service for that list, and
 * ChampionListCallback receives the result.
 */
class LoadChampionsTask implements Runnable {

	final HomeFragment homeFragment;
	LoadChampionsTask (HomeFragment homeFragment) { this.homeFragment = homeFragment; }

	@Override
	public void run() {
		ChamParam param = new ChamParam();
		param.setType(1);
		param.setPage(1);
		param.setPageSize(10);
		param.setGradeId(-1);
		param.setSubjectId(-1);
		long l = System.currentTimeMillis();
		param.setTime(l);
		this.homeFragment.championService.listChampions(param, new ChampionListCallback(this));
	}
}
