package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

/**
 * Deletes the card with activity.selectedBankId off the UI thread; the result goes to
 * WalletCardDeleteCallback.
 */
class WalletCardDeleteTask implements Runnable {

	final MyWalletActivity activity;

	WalletCardDeleteTask(MyWalletActivity other) {
		activity = other;
	}

	@Override
	public void run() {
		activity.bankCardService.deleteBankCard(BaseApi.getUserId(), activity.selectedBankId,
				new WalletCardDeleteCallback(this));
	}

}
