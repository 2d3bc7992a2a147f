/*
 * Starts a new first-page query for tests. It resets pageNumber to 1, copies the activity's
 * current difficulty, grade, book version, subject and chapter choices into testParameter, and
 * sends that to the test service; TestRefreshResultCallback receives the reply.
 */
package com.renlavan.ui.analyse;

class LoadTestTask implements Runnable {
    final AnalyseTestActivity activity;

    LoadTestTask(AnalyseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pageNumber = 1;
		activity.testParameter.setDiffculty(activity.difficultyIndex);
		activity.testParameter.setGradeId(activity.gradeId);
		activity.testParameter.setBookVerId(activity.textbookId);
		activity.testParameter.setSibjectId(activity.subjectId);
		activity.testParameter.setChapterId(activity.chapterId);
		activity.testParameter.setPage(activity.pageNumber);
		activity.testParameter.setPageSize(activity.pageSize);
		activity.testService.getWeaknessTests(activity.testParameter,
				new TestRefreshResultCallback(this));
	}
}
