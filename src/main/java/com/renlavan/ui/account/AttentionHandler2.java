/*
 * Passes message 0, sent by the refresh callback, to the fragment's updateList on this handler's
 * looper; any other message code is ignored.
 */
package com.renlavan.ui.account;

import android.os.Handler;
import android.os.Message;

class AttentionHandler2 extends Handler {

	private final AttentionListFragment2 attentionFragment;

	AttentionHandler2(AttentionListFragment2 attentionFragment) {
		this.attentionFragment = attentionFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			attentionFragment.updateList();
			break;
		default:
			break;
		}
	}
}
