/*
 * Handles the reply to a first-page solution request: it replaces the fragment's list, gives
 * pull-to-refresh feedback, and asks the fragment's handler to rebuild the list.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class RefreshResultCallback implements ResultCallback {
    final SolutionRefreshTask task;

    RefreshResultCallback(SolutionRefreshTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int resultCode, String msg, Object data) {
		LoadingUtil.dismiss();
		task.fragment.listView.stopRefresh();
		if (resultCode == 0) {
			task.fragment.solutions = (List) data;
			// refreshing is set only by onRefresh, so the toast and the new refresh time appear
			// after a pull, not after the first load or after the fragment is shown again.
			if (task.fragment.refreshing) {
				Toast.makeText(task.fragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
				task.fragment.listView.setRefreshTime(DateUtil.format("HH:mm",
						System.currentTimeMillis()));
				task.fragment.refreshing = false;
			}
			task.fragment.listView.setPullLoadEnable(true);
		}
		// Sent on failure too, so the list or the empty view is redrawn from the data still held.
		task.fragment.handler.sendEmptyMessage(0);
	}
}
