/*
 * On a zero mode, replaces the cash activity's cards with the returned list; on failure cards stay
 * unchanged and nothing is shown.
 */
package com.renlavan.ui.action;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class CashLoadCallback implements ResultCallback {

	final CashLoadTask task;

	CashLoadCallback(CashLoadTask paymentLoadTask) {
		super();
		task = paymentLoadTask;
	}

	@SuppressWarnings("unchecked")
	public void onResult(int mode, String msg, Object data) {

		if (mode == 0)
			task.activity.cards = (List) data;
	}
}
