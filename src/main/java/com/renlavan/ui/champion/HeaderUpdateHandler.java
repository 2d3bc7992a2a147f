/*
 * Calls the fragment's updateHeader when message 0 arrives and ignores every other message.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class HeaderUpdateHandler extends Handler {

	final ChampionRankFragment fragment;

	HeaderUpdateHandler(ChampionRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.updateHeader();
			break;
		default:
			break;
		}
	}

}
