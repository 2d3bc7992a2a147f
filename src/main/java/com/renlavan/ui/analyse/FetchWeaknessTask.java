/*
 * Requests the grade and subject list and hands the reply to the callback that stores it on the
 * activity.
 */
package com.renlavan.ui.analyse;

class FetchWeaknessTask implements Runnable {
	final AnalyseTestActivity activity;

	FetchWeaknessTask(AnalyseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dataService.listGradeSubjects(new FetchWeaknessResultCallback(this));
	}
}
