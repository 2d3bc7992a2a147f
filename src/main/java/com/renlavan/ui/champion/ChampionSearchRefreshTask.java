/*
 * Starts a page-1 search for ChampionSearchFragment: copies type 1, keyword, grade, subject, time
 * and page size into the shared championParam.
 */
package com.renlavan.ui.champion;

class ChampionSearchRefreshTask implements Runnable{
	
	final ChampionSearchFragment owner;
	
	ChampionSearchRefreshTask(ChampionSearchFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// 重置
		owner.page = 1;
		owner.championParam.setType(1);
		owner.championParam.setKeyword(owner.keyword);
		owner.championParam.setGradeId(owner.gradeId);
		owner.championParam.setSubjectId(owner.subjectId);
		owner.championParam.setTime(owner.searchTime);
		owner.championParam.setPage(owner.page);
		owner.championParam.setPageSize(owner.pageSize);
		// The result goes to ChampionSearchRefreshCallback, which holds this task to reach the
		// owner.
		owner.championService.listChampions(owner.championParam, new ChampionSearchRefreshCallback(this));
		
	}

}
