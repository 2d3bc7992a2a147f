/*
 * Takes the first page from AttentionRefreshTask, stores it as the fragment's attentions and sends
 * message 0 so that updateList redraws on the handler's thread. It serves both the first load and
 * pull-to-refresh.
 */
package com.renlavan.ui.account;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

final class AttentionRefreshCallback2 implements ResultCallback {

	private final AttentionRefreshTask refreshTask;

	AttentionRefreshCallback2(AttentionRefreshTask refreshTask) {
		this.refreshTask = refreshTask;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {

		// 取消进度条显示
		LoadingUtil.dismiss();
		// 刷新结束
		refreshTask.attentionFragment.listView.stopRefresh();
		if (state == 0) {
			// 获取结果
			@SuppressWarnings("unchecked")
			List<AttentionInfo> attentions = (List<AttentionInfo>) result;
			// Replaces the list instead of appending to it, which drops rows fetched by earlier
			// load-more calls.
			refreshTask.attentionFragment.attentions = attentions;
			if (refreshTask.attentionFragment.refreshing) {
				
				refreshTask.attentionFragment.listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
				refreshTask.attentionFragment.refreshing = false;
			}
		} else {
			// 提示错误信息
			Toast.makeText(refreshTask.attentionFragment.getActivity(), strResult, Toast.LENGTH_SHORT).show();
		}
		// Load-more is re-enabled on both success and failure, which clears an end-of-list state
		// left by an earlier load-more.
		refreshTask.attentionFragment.listView.setPullLoadEnable(true);
		refreshTask.attentionFragment.handler.sendEmptyMessage(0);
	}
}
