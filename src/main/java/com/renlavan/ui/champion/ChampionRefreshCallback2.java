/*
 * Completes a ChampionListFragment3 refresh: it hides the loading indicator, ends the pull state
 * and on success replaces championList with the returned list. Message 0 is posted on failure too,
 * so the header and adapter are rebuilt from the list that was already there.
 */
package com.renlavan.ui.champion;

import android.text.format.DateFormat;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ChampionRefreshCallback2 implements ResultCallback{
	final ChampionRefreshTask2 task;
	
	ChampionRefreshCallback2 (ChampionRefreshTask2 task){
		this.task = task;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, String message, Object obj) {
		LoadingUtil.dismiss();
		task.owner.listView.stopRefresh();
		if (code == 0) {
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
