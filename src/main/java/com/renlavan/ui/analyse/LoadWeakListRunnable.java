/*
 * Asks weakService for textbooks; WeakListCallback stores the result in the activity's textbooks
 * list.
 */
package com.renlavan.ui.analyse;

class LoadWeakListRunnable implements Runnable{

	final EditWeakActivity activity;
	
	LoadWeakListRunnable(EditWeakActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.weakService.listTextbooks(new WeakListCallback(this));
	}
	
	
}
