/*
 * Handles a first-page ranking result. It dismisses the loading indicator and stops the list's
 * refresh state. On code 0 it replaces champions and updates the refresh-time label only when
 * refreshing was set. It then re-enables load-more and posts message 0 so the header and list are
 * rebuilt, including after a failure.
 */
package com.renlavan.ui.champion;

import android.text.format.DateFormat;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class RefreshCallback implements ResultCallback {

	final RefreshTask refreshTask;

	RefreshCallback(RefreshTask refreshTask) {
		this.refreshTask = refreshTask;
	}

	@Override
	public void onResult(int code, String message, Object obj) {
		LoadingUtil.dismiss();
		refreshTask.fragment.listView.stopRefresh();
		if(code == 0){
			refreshTask.fragment.champions = (List<ChampionInfo>) obj;
			if(refreshTask.fragment.refreshing){
				refreshTask.fragment.listView.setRefreshTime(DateFormat.format("hh:mm",System.currentTimeMillis())+"");
				refreshTask.fragment.refreshing = false;
			}
		}
		refreshTask.fragment.listView.setPullLoadEnable(true);
		refreshTask.fragment.handler.sendEmptyMessage(0);
	}
	
}
