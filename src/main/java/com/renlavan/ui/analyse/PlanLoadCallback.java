/*
 * Handles the first-page result of PlanLoadTask for WeakPlanDeActivity. It always hides the
 * loading dialog and ends the pull-refresh animation. On status 0 it replaces the activity's
 * content list, turns load-more back on and posts message 0 so the handler rebuilds the adapter.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ContentList;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * 第一页计划内容的加载结果
 */
class PlanLoadCallback implements ResultCallback {
	final PlanLoadTask task;
	
	PlanLoadCallback(PlanLoadTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int s, String msg, Object t) {

		// 隐藏对话框
		LoadingUtil.dismiss();
		
		// 刷新控件的状态
		task.activity.listView.stopRefresh();
		
		if (s == 0) {
			task.activity.contentList = (List<ContentList>) t;
			// 更新刷新时间
			if (task.activity.refreshing) {
				// 刷新复位
				Toast.makeText(task.activity.activity, "刷新完成", Toast.LENGTH_SHORT).show();
				task.activity.listView.setRefreshTime(DateUtil.format("HH:mm", System.currentTimeMillis()));
				task.activity.refreshing = false;
				
			}
			task.activity.listView.setPullLoadEnable(true);
			task.activity.handler.sendEmptyMessage(0);	
		}
	}
}
