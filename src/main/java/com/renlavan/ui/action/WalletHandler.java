/*
 * Routes MyWalletActivity's messages: 0, sent after the bank cards load, rebinds the card list,
 * and 2, sent after every account reply, refreshes the balance.
 */
package com.renlavan.ui.action;

import android.os.Handler;
import android.os.Message;

class WalletHandler extends Handler {

	final MyWalletActivity activity;

	WalletHandler(MyWalletActivity other) {
		activity = other;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.bindCardList();
			break;
		case 2:
			activity.refreshBalance();
			break;
		}
	}
}
