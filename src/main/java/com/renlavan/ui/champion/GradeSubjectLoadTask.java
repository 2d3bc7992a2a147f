/*
 * Asks ChampionApi for the paper id of the fragment's current grade and subject and reports to
 * GradeSubjectLoadCallback.
 */
package com.renlavan.ui.champion;

class GradeSubjectLoadTask implements Runnable{

	final ChampionSearchFragment owner;
	
	GradeSubjectLoadTask(ChampionSearchFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.championService.getWpId(owner.gradeId, owner.subjectId, new GradeSubjectLoadCallback(this));
	}

}
