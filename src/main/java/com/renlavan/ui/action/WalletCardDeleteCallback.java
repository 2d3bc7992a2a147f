/*
 * Handles the reply to deleting a bank card. It updates the local list and closes the delete
 * dialog either way.
 */
package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

class WalletCardDeleteCallback implements ResultCallback {
	
	final WalletCardDeleteTask task;

	WalletCardDeleteCallback(WalletCardDeleteTask other) {
		task = other;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		// Only -1 counts as failure: it shows the message and keeps the card. Any other code
		// removes it.
		if (code == -1) {
			Toast.makeText(task.activity.self, message, Toast.LENGTH_SHORT).show();
			task.activity.deleteDialog.dismiss();
			return;
		}

		// Removes the long-pressed card from the local list instead of reloading.
		task.activity.cards.remove(task.activity.selectedPosition);
		task.activity.cardAdapter.notifyDataSetChanged();
		task.activity.deleteDialog.dismiss();
	}

}
