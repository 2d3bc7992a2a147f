/*
 * A Runnable that asks the activity's service for the current user's bank cards, delivered through
 * a CashLoadCallback.
 */
package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class CashLoadTask implements Runnable {

	final CashActivity activity;

	CashLoadTask(CashActivity paymentActivity) {
		super();
		activity = paymentActivity;
	}

	public void run() {
		activity.service.getBankCards(BaseApi.getUserId(), new CashLoadCallback(this));
	}
}
