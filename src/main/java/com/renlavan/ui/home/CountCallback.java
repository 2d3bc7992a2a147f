/*
 * On code 0, stores the returned Integer as the fragment's weekId. For every code it then sends
 * empty message 0 to the fragment's uiHandler, so after a failure the next step runs with the old
 * weekId.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.callback.ResultCallback;

class CountCallback implements ResultCallback {

	final LoadCountTask task;

	CountCallback(LoadCountTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		if (code == 0)
			this.task.homeFragment.weekId = (((Integer) result).intValue());
		this.task.homeFragment.uiHandler.sendEmptyMessage(0);
	}
}
