/*
 * Handles the account reply for MyWalletActivity. It hides the loading indicator and stores the
 * account on success, then always sends message 2 so the balance is redrawn.
 */
package com.renlavan.ui.action;

import com.renlavan.buslogic.bean.AccountInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class WalletAccountLoadCallback implements ResultCallback {
	
	final WalletAccountLoadTask loader;

	WalletAccountLoadCallback(WalletAccountLoadTask other) {
		loader = other;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		LoadingUtil.dismiss();
		
		if (code == 0) {
			loader.activity.accountInfo = (AccountInfo) data;
		} 
		// Sent on failure as well, so refreshBalance runs with whatever accountInfo was already
		// there.
		loader.activity.handler.sendEmptyMessage(2);
	}

}
