/*
 * Result callback for a LoadHallRunnable's fragment: on code 0 it stores the returned Integer in
 * fragment.wkid, and in every case it sends message 2 to that fragment's handler.
 */
package com.renlavan.ui.champion;

import com.renlavan.buslogic.callback.ResultCallback;

class ChampionIdCallback implements ResultCallback {
	
	final LoadHallRunnable callbackHost;

	ChampionIdCallback(LoadHallRunnable callbackHost) {
		this.callbackHost = callbackHost;
	}
	
	@Override
	public void onResult(int code, String message, Object obj) {
		if(code == 0){
			callbackHost.fragment.wkid = (Integer) obj;
		}
		callbackHost.fragment.handler.sendEmptyMessage(2);
	}
	
}
