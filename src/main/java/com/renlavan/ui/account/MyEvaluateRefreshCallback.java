/*
 * Takes the first page of evaluations from MyEvaluateRefreshTask, stores it as evaluateList and
 * re-enables load-more. It sends message 0 to the activity's handler whether or not the request
 * succeeded.
 */
package com.renlavan.ui.account;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

final class MyEvaluateRefreshCallback implements ResultCallback {

	private final MyEvaluateRefreshTask refreshTask;

	MyEvaluateRefreshCallback(MyEvaluateRefreshTask refreshTask) {
		this.refreshTask = refreshTask;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {
		// 取消进度条显示
		LoadingUtil.dismiss();
		// 刷新结束
		refreshTask.myEvaluateActivity.listView.stopRefresh();
		if (state == 0) {
			// 刷新成功
			List list = (List) result;
			refreshTask.myEvaluateActivity.evaluateList = list;
			refreshTask.myEvaluateActivity.listView.setPullLoadEnable(true);
			
			// The refresh time is updated and isRefresh cleared only when isRefresh is set.
			if (refreshTask.myEvaluateActivity.isRefresh) {
				refreshTask.myEvaluateActivity.listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
				refreshTask.myEvaluateActivity.isRefresh = false;
			}
		} else {
			// 提示错误信息
			Toast.makeText(refreshTask.myEvaluateActivity.self, strResult, Toast.LENGTH_SHORT).show();
		}
		refreshTask.myEvaluateActivity.handler.sendEmptyMessage(0);
	}
}
