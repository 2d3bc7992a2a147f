/*
 * Takes the first page from MyCourseRefreshTask, replaces the fragment's courses with it and sends
 * message 0 so that showList rebuilds the adapter on the handler's thread.
 */
package com.renlavan.ui.account;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

final class MyCourseRefreshCallback implements ResultCallback {

	private final MyCourseRefreshTask refreshTask;

	MyCourseRefreshCallback(MyCourseRefreshTask refreshTask) {
		this.refreshTask = refreshTask;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {

		LoadingUtil.dismiss();
		refreshTask.courseFragment.listView.stopRefresh();
		if (state == 0) {
			// 刷新成功
			@SuppressWarnings("unchecked")
			List<AttentionInfo> courses = (List<AttentionInfo>) result;
			refreshTask.courseFragment.courses = courses;
			if (refreshTask.courseFragment.refreshing) {
				// Only a pull-to-refresh gets the completion toast and a new refresh time; the
				// first load leaves both alone.
				Toast.makeText(refreshTask.courseFragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
				refreshTask.courseFragment.listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
				refreshTask.courseFragment.refreshing = false;
			}
		} else {
			// 提示错误信息
			Toast.makeText(refreshTask.courseFragment.getActivity(), strResult, Toast.LENGTH_SHORT).show();
		}
		// Sent on failure too; showList then returns early if courses is still null.
		refreshTask.courseFragment.handler.sendEmptyMessage(0);
	}

}
