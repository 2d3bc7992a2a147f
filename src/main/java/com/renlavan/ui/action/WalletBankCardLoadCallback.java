/*
 * On code 0 it stores the returned bank cards in MyWalletActivity and sends message 0 so the card
 * list is rebound.
 */
package com.renlavan.ui.action;

import com.renlavan.buslogic.bean.BankCardList;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class WalletBankCardLoadCallback implements ResultCallback {
	
	final WalletBankCardLoadTask loader;
	
	WalletBankCardLoadCallback(WalletBankCardLoadTask other) {
		loader = other;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, String message, Object data) {
		if (code == 0) {
			loader.activity.cards = (List<BankCardList>) data;
			// On any other code no message is sent, so the card list stays as it was.
			loader.activity.handler.sendEmptyMessage(0);
		}
	}

}
