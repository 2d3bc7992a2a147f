/*
 * Runs showHallInfo on the owner ChampionHallFragment when message 0 arrives; any other message
 * does nothing.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class OpenAnalyseHandler extends Handler {
	final ChampionHallFragment owner;

	OpenAnalyseHandler(ChampionHallFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.showHallInfo();
			break;
		default:
			break;
		}
	}
}
