/*
 * Restarts paging at page 1 and copies the fragment's current filters, time and page size into the
 * shared param. It then requests the list, and ReloadCallback receives the result.
 */
package com.renlavan.ui.champion;

class ReloadRunnable implements Runnable {
	final ChampionFragment fragment;

	ReloadRunnable(ChampionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.page = 1;
		fragment.param.setType(2);
		fragment.param.setKeyword(fragment.keyword);
		fragment.param.setGradeId(fragment.gradeId);
		fragment.param.setSubjectId(fragment.subjectId);
		fragment.param.setTime(fragment.time);
		fragment.param.setPage(fragment.page);
		fragment.param.setPageSize(fragment.pageSize);
		fragment.dataService.listChampions(fragment.param, new ReloadCallback(
				this));
	}
}
