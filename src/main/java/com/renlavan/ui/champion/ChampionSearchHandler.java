/*
 * Hands results back to ChampionSearchFragment on the handler's thread: message 0 rebuilds the
 * adapter, 2 opens the analysis screen, and other codes are ignored.
 */
package com.renlavan.ui.champion;

import android.os.Handler;
import android.os.Message;

class ChampionSearchHandler extends Handler{
	final ChampionSearchFragment owner;
	
	ChampionSearchHandler(ChampionSearchFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			//执行适配器更新
			owner.updateAdapter();
			break;
		case 2:
			//跳转到分析
			owner.openAnalyse();
			break;
		}
	}

}
