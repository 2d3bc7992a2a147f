/*
 * Runs refreshList on the fragment when ActionListLoadCallback sends message 0; other message
 * codes are ignored.
 */
package com.renlavan.ui.action;

import android.os.Handler;
import android.os.Message;

class ActionListHandler extends Handler {

	final ActionListFragment fragment;
	
	ActionListHandler(ActionListFragment other) {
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
