/*
 * Starts a page-1 request for ChampionListFragment3: resets the page, copies type 1, page size and
 * the current filters into the shared param, and hands the result to ChampionRefreshCallback2.
 */
package com.renlavan.ui.champion;

class ChampionRefreshTask2 implements Runnable{
	
	final ChampionListFragment3 owner;
	
	ChampionRefreshTask2(ChampionListFragment3 owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.page = 1;
		owner.param.setType(1);
		owner.param.setPage(owner.page);
		owner.param.setPageSize(owner.pageSize);
		owner.param.setGradeId(owner.gradeId);
		owner.param.setSubjectId(owner.subjectId);
		owner.championService.listChampionsByType(owner.param,new ChampionRefreshCallback2(this));
	}

}
