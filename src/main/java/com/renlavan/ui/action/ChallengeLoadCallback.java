/*
 * Receives the PK record result and hides the loading indicator. It stores the PKRecord on the
 * activity only for code 0, but always posts message 0 so the handler refreshes the list.
 */
package com.renlavan.ui.action;

import com.renlavan.buslogic.bean.PKRecord;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class ChallengeLoadCallback implements ResultCallback {
	final ChallengeLoadTask task;
	
	ChallengeLoadCallback(ChallengeLoadTask task) {
		this.task = task;
	}
	
	@Override
	public void onResult(int resultCode, String msg, Object data) {
		LoadingUtil.dismiss();
		if (resultCode == 0) {
			task.activity.pkRecord = (PKRecord) data;
		}
		task.activity.handler.sendEmptyMessage(0);
	}

}
