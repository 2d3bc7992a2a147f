/*
 * Resets the fragment to page 1 and requests that page from championService (type 3, with the
 * current pageSize, grade and subject), with RefreshCallback handling the result.
 */
package com.renlavan.ui.champion;

class RefreshTask implements Runnable {
	
	final ChampionRankFragment fragment;

	RefreshTask(ChampionRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.page = 1;
		fragment.param.setType(3);
		fragment.param.setPage(fragment.page);
		fragment.param.setPageSize(fragment.pageSize);
		fragment.param.setGradeId(fragment.gradeId);
		fragment.param.setSubjectId(fragment.subjectId);
		fragment.championService.listChampionsByType(fragment.param, new RefreshCallback(this));
	}

}
