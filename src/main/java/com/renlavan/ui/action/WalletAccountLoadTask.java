/*
 * Requests the current user's account information for MyWalletActivity, passing 0 as the second
 * argument; the reply goes to WalletAccountLoadCallback.
 */
package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class WalletAccountLoadTask implements Runnable {

	final MyWalletActivity activity;
	
	WalletAccountLoadTask(MyWalletActivity other) {
		activity = other;
	}

	@Override
	public void run() {
		activity.accountService.getAccountInfo(BaseApi.getUserId(), 0, new WalletAccountLoadCallback(this));
	}

}
