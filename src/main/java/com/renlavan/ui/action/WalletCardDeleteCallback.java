package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

/**
 * Only code -1 counts as failure; any other code removes selectedCard from the list.
 */
class WalletCardDeleteCallback implements ResultCallback {
	
	final WalletCardDeleteTask task;

	WalletCardDeleteCallback(WalletCardDeleteTask other) {
		task = other;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		if (code == -1) {
			Toast.makeText(task.activity.context, message, Toast.LENGTH_SHORT).show();
			task.activity.loading.dismiss();
			return;
		}

		// Removes the local card object instead of reloading, so selectedCard must be the same
		// instance held in bankCards.
		task.activity.bankCards.remove(task.activity.selectedCard);
		task.activity.adapter.notifyDataSetChanged();
		task.activity.loading.dismiss();
	}

}
