/*
 * Receives the first-page result requested by RefreshTask2, replaces the fragment's list and
 * leaves the redraw to the fragment's handler.
 */
package com.renlavan.ui.homework;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class RefreshCallback2 implements ResultCallback {
	final RefreshTask2 refreshTask;

	RefreshCallback2(RefreshTask2 refreshtask2) {
		super();
		refreshTask = refreshtask2;
	}

	@Override
	public void onResult(int code, String message, Object obj) {
		LoadingUtil.dismiss();
		refreshTask.fragment.listView.stopRefresh();
		if(code == 0){
			refreshTask.fragment.historyList = (List<TestHistory>) obj;
			if(refreshTask.fragment.refreshing){
				Toast.makeText(refreshTask.fragment.getActivity(),"刷新完成", Toast.LENGTH_SHORT).show();
				refreshTask.fragment.listView.setPullLoadEnable(true);
				refreshTask.fragment.listView.setRefreshTime(String.valueOf(DateFormat.format("HH:mm",
						System.currentTimeMillis())));
				refreshTask.fragment.refreshing = false;
			}
		}else{
			Toast.makeText(refreshTask.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
		// Message 100 makes the handler rebuild the list on the UI thread
		refreshTask.fragment.handler.sendEmptyMessage(100);
	}

}
