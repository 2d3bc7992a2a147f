package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * Reply to LoadTestTask's first-page query. On success it replaces the activity's test list and
 * enables load-more again, and it shows a toast only when a pull-to-refresh is pending. In every
 * case it posts message 0 so that the list is updated.
 */
class TestRefreshResultCallback implements ResultCallback {
    final LoadTestTask task;

    TestRefreshResultCallback(LoadTestTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int resultCode, String msg, Object data) {
		// The indicator and the refresh spinner stop before the result code is checked, so they
		// also stop on failure.
		LoadingUtil.dismiss();
		task.activity.listView.stopRefresh();
		if (resultCode == 0) {
			task.activity.weaknessList = (List) data;
			if (task.activity.refreshing) {
				Toast.makeText(task.activity.activity, "刷新完成", Toast.LENGTH_SHORT).show();
				task.activity.listView.setRefreshTime(DateUtil.format("HH:mm",
						System.currentTimeMillis()));
				task.activity.refreshing = false;
			}
			task.activity.listView.setPullLoadEnable(true);
		}
		task.activity.handler.sendEmptyMessage(0);
	}
}
