/*
 * Handles the answer to a ListRefreshTask request for ClassListFragment2. It always dismisses the
 * loading indicator and ends the pull-down state. On success it stores the page as the fragment's
 * comment list. For a pull-down it also confirms with a toast, updates the refresh time and
 * re-enables loading more.
 */
package com.renlavan.ui.search;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class ListRefreshCallback implements ResultCallback {
	final ListRefreshTask task;


	ListRefreshCallback(ListRefreshTask task) {
		this.task = task;
	}


	@Override
	public void onResult(int errorCode, String errorMsg, Object result) {
		LoadingUtil.dismiss();

		// The refresh state ends on both success and failure, so a failed request does not leave
		// the list header spinning.
		task.fragment.listView.stopRefresh();
		if (errorCode == 0) {
			task.fragment.classComments = (List<ClassComInfo>) result;
			// Only onRefresh sets refreshing, so the first load from onCreateView skips the toast
			// and the time update.
			if (task.fragment.refreshing) {
				Toast.makeText(task.fragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT)
						.show();
				task.fragment.listView.setRefreshTime(""
						+ DateFormat.format("HH:mm", System.currentTimeMillis()));
				task.fragment.refreshing = false;
				task.fragment.listView.setPullLoadEnable(true);
			}
		} else {
			Toast.makeText(task.fragment.getActivity(), errorMsg, Toast.LENGTH_SHORT)
					.show();
		}

		// Sent after success and after failure alike, so the handler runs after every refresh
		// attempt.
		task.fragment.handler.sendEmptyMessage(0);
	}
}
