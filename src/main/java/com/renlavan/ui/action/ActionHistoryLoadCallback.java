/*
 * Handles the first-page result for ActionHistoryLoadTask. It hides the loading indicator and ends
 * the pull animation. On success it replaces the fragment's actions; on failure it toasts the
 * message. Finally it re-enables load-more and sends message 0 to rebuild the list.
 */
package com.renlavan.ui.action;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ActionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ActionHistoryLoadCallback implements ResultCallback {
	
	final ActionHistoryLoadTask task;
	
	ActionHistoryLoadCallback(ActionHistoryLoadTask other) {
		task = other;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, String message, Object data) {
		LoadingUtil.dismiss();
		
		task.fragment.listView.stopRefresh();
		if (code == 0) {
			task.fragment.actions = (List<ActionInfo>) data;
			// Only a pull refresh stamps a new time; the first load keeps the time that initViews
			// set.
			if (task.fragment.refreshing) {
				task.fragment.listView.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis()) + "");
				task.fragment.refreshing = false;
			}
		} else {
			Toast.makeText(task.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
		
		// Turned back on after every result, because a short last page in
		// ActionHistoryMoreCallback switches load-more off.
		task.fragment.listView.setPullLoadEnable(true);
		
		task.fragment.handler.sendEmptyMessage(0);
	}

}
