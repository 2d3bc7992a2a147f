/*
 * Sends the cancel request for the fragment's courseId on a background thread and passes the
 * outcome to CancelFavoriteCallback.
 */
package com.renlavan.ui.account;

import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;

final class CancelFavoriteTask implements Runnable {

	final AttentionListFragment2 attentionFragment;

	CancelFavoriteTask(AttentionListFragment2 attentionFragment) {
		this.attentionFragment = attentionFragment;
	}

	@Override
	public void run() {
		AccountApi accountApi = AccountService.getInstance();
		ResultCallback callback = new CancelFavoriteCallback(this);
		// courseId is read when the thread runs, so onItemClick3 must set it before it starts the
		// thread.
		accountApi.addAttention(BaseApi.getUserId(), 2, 1, attentionFragment.courseId, callback);
	}
		
}
