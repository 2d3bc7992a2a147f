/*
 * Relays message 0, which is posted after the PK record load, to ChallenSomActivity.updateList();
 * other message codes are ignored.
 */
package com.renlavan.ui.action;

import android.os.Handler;
import android.os.Message;

class ChallengeHandler extends Handler {
	final ChallenSomActivity activity;
	
	ChallengeHandler(ChallenSomActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.updateList();
			break;
		}
	}

}
