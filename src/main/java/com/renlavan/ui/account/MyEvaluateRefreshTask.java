/*
 * Resets MyEvaluateActivity to page 1 and asks evaluateApi for that page of the current user's
 * evaluations, passing the result to MyEvaluateRefreshCallback.
 */
package com.renlavan.ui.account;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;

final class MyEvaluateRefreshTask implements Runnable {

	final MyEvaluateActivity myEvaluateActivity;

	MyEvaluateRefreshTask(MyEvaluateActivity myEvaluateActivity) {
		this.myEvaluateActivity = myEvaluateActivity;
	}

	@Override
	public void run() {
		myEvaluateActivity.pageNum = 1;
		ResultCallback callback = new MyEvaluateRefreshCallback(this);
		myEvaluateActivity.evaluateApi.listEvaluations(BaseApi.getUserId(), myEvaluateActivity.pageNum,
				myEvaluateActivity.pageSize, callback);
	}

}
