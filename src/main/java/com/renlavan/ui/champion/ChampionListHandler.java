/*
 * Runs updateTopThreeHeader on the handler's thread when message 0 arrives from
 * ChampionRefreshCallback2; all other message codes are ignored.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

/**
 * 处理结果回调
 */
class ChampionListHandler extends Handler{
	final ChampionListFragment3 owner;
	
	ChampionListHandler(ChampionListFragment3 owner){
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			owner.updateTopThreeHeader();
			break;
		}
	}
	
}
