/*
 * Requests page 1 for a ChampionListFragment owner with type 3 and the owner's keyword, grade,
 * subject and time, resetting its page first; the result goes to a SearchRefreshCallback built
 * around this task.
 */
package com.renlavan.ui.champion;

class ChampionTopSearchTask implements Runnable{
	
	final ChampionListFragment owner;
	
	ChampionTopSearchTask(ChampionListFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.page = 1;
		owner.param.setType(3); 
		owner.param.setKeyword(owner.keyword);
		owner.param.setGradeId(owner.gradeId);
		owner.param.setSubjectId(owner.subjectId);
		owner.param.setTime(owner.time);
		owner.param.setPage(owner.page);
		owner.param.setPageSize(owner.pageSize);
		owner.championService.listChampions(owner.param, new SearchRefreshCallback(this));
	}

}
