/*
 * Runs refreshList on the fragment when ActionHistoryLoadCallback sends message 0; other message
 * codes are ignored.
 */
package com.renlavan.ui.action;

import android.os.Handler;
import android.os.Message;

class ActionHistoryHandler extends Handler {

	final ActionHistoryFragment fragment;
	
	ActionHistoryHandler(ActionHistoryFragment other) {
		fragment = other;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.refreshList();
			break;
		}

	}
}
