/*
 * Completes a search refresh: it hides the loading indicator, ends the pull state, stores the
 * result on success and always posts message 0 so the adapter is rebuilt.
 */
package com.renlavan.ui.champion;

import android.text.format.DateFormat;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ChampionSearchRefreshCallback implements ResultCallback{
	final ChampionSearchRefreshTask task;
	
	ChampionSearchRefreshCallback (ChampionSearchRefreshTask task){
		this.task = task;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, String message, Object obj) {
		LoadingUtil.dismiss();
		task.owner.listView.stopRefresh();
		if (code == 0) {
			// The list object is replaced rather than filled, which is why updateAdapter builds a
			// new adapter.
			task.owner.championList = (List<ChampionInfo>) obj;
			if (task.owner.refreshing) {
				task.owner.listView.setRefreshTime(""+DateFormat.format("hh:mm",System.currentTimeMillis()));
				task.owner.refreshing = false;
			}
		}
		task.owner.listView.setPullLoadEnable(true); // 只有刷新才恢复加载更多的功能
		task.owner.handler.sendEmptyMessage(0); // 调用handler
	}
}
