/*
 * Finishes a first-page load started by ReloadRunnable: it hides the loading indicator and the
 * refresh header. On code 0 it replaces the fragment's items and, after a pull-refresh, updates
 * the time label. Message 0 is sent even on failure, so the adapter is rebuilt over the existing
 * items.
 */
package com.renlavan.ui.champion;

import android.text.format.DateFormat;

import com.renlavan.buslogic.bean.ChampionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ReloadCallback implements ResultCallback {
	final ReloadRunnable task;

	ReloadCallback(ReloadRunnable task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object param) {
		LoadingUtil.dismiss();
		task.fragment.listView.stopRefresh();
		if (code == 0) {
			task.fragment.items = (List<ChampionInfo>) param;
			if (task.fragment.refreshing) {
				task.fragment.listView.setRefreshTime("" + DateFormat.format("hh:mm",
						System.currentTimeMillis()));
				task.fragment.refreshing = false;
			}

		}
		task.fragment.listView.setPullLoadEnable(true);
		task.fragment.handler.sendEmptyMessage(0);
	}
}
