/*
 * Resets the fragment to page 1 and requests that page, handing the result to
 * AttentionRefreshCallback2; it runs on a thread the fragment starts.
 */
package com.renlavan.ui.account;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;

final class AttentionRefreshTask implements Runnable {

	final AttentionListFragment2 attentionFragment;

	AttentionRefreshTask(AttentionListFragment2 attentionFragment) {
		this.attentionFragment = attentionFragment;
	}

	@Override
	public void run() {
		attentionFragment.pageNum = 1;
		ResultCallback callback = new AttentionRefreshCallback2(this);
		
		attentionFragment.accountApi.getAttentionList(attentionFragment.pageNum, attentionFragment.pageSize,
				BaseApi.getUserId(), 1, callback);
	}
	
}
