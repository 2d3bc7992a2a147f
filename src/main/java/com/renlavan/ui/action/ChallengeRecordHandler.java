/*
 * On message 0 it calls updateList on the activity. Because it overrides dispatchMessage, every
 * other message, including posted Runnables, is dropped.
 */
package com.renlavan.ui.action;

import android.os.Handler;
import android.os.Message;

class ChallengeRecordHandler extends Handler {

	final ChallengeRecordActivity activity;

	ChallengeRecordHandler(ChallengeRecordActivity other) {
		activity = other;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.updateList();
			break;
		}
	}
}
