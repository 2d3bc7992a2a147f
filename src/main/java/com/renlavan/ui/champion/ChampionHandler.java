/*
 * Runs on its Looper's thread: message 0 rebuilds the fragment's list adapter, message 2 opens the
 * analysis page, and any other message is ignored.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class ChampionHandler extends Handler {
	final ChampionFragment owner;

	ChampionHandler(ChampionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.setupAdapter();
			break;
		case 2:
			owner.openAnalyse();
			break;
		default:
			break;
		}
	}
}
