/*
 * Requests the current user's bank cards for MyWalletActivity; the reply goes to
 * WalletBankCardLoadCallback.
 */
package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class WalletBankCardLoadTask implements Runnable {

	final MyWalletActivity activity;
	
	WalletBankCardLoadTask(MyWalletActivity other) {
		activity = other;
	}

	@Override
	public void run() {
		activity.bankCardService.getBankCards(BaseApi.getUserId(), new WalletBankCardLoadCallback(this));
	}

}
