/*
 * Requests the pictures for the shown record's analysis id, passing 5, and hands the reply to
 * ReportLoadCallback.
 */
package com.renlavan.ui.analyse;

class LoadReportRunnable implements Runnable {

	final TestReportActivity activity;

	LoadReportRunnable(TestReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.userManager.getPictures(activity.weakness.getAnalysis_id(), 5, 
				new ReportLoadCallback(this));
	}
	
}
