/*
 * Runs on a worker thread and requests the subjects of AppGlobals.gradeId at the time it runs,
 * with the answer delivered to SubjectLoadCallback2.
 */
package com.renlavan.ui.search;

import com.renlavan.buslogic.util.AppGlobals;

class SubjectLoadTask implements Runnable {
	final SearchFragment3 fragment;


	SubjectLoadTask(SearchFragment3 fragment) {
		this.fragment = fragment;
	}


	@Override
	public void run() {
		fragment.dataService.getSubjectsByGrade(AppGlobals.gradeId,
				new SubjectLoadCallback2(this));
	}
}
