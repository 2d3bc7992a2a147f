/*
 * Closes the task's SetSecurityActivity when the user lookup returns any result code other than
 * -1, and leaves it open on -1.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.callback.ResultCallback;

class SecurityCheckCallback implements ResultCallback {

	final SecurityCheckTask task;

	SecurityCheckCallback(SecurityCheckTask SecurityCheckTask){
	    this.task =SecurityCheckTask;
	}

	@Override
	public void onResult(int resultCode, String msg, Object object) {
		if (resultCode != -1) {
			task.activity.finish();
		}
	
	}

}
