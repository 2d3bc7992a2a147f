/*
 * Asks weakService for grade subjects; SecondListCallback stores the result in the activity's
 * grades list.
 */
package com.renlavan.ui.analyse;

class LoadSecondListRunnable implements Runnable{

	final EditWeakActivity activity;
	
	LoadSecondListRunnable(EditWeakActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.weakService.listGradeSubjects(new SecondListCallback(this));
	}
}
