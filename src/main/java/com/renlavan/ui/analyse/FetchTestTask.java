package com.renlavan.ui.analyse;

/**
 * Requests the chapters for the current subject and grade.
 */
class FetchTestTask implements Runnable {
	final AnalyseTestActivity activity;

	FetchTestTask(AnalyseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dataService.listChapters(activity.subjectId, activity.gradeId,
				new FetchTestResultCallback(this));
	}
}
