/*
 * Handles WeaknessLoadTask's first-page result. It always stops the refresh animation, hides the
 * loading dialog and posts message 0 so WeaknessLoadHandler redraws the list. On status 0 it
 * replaces weaknessGroups.
 */
package com.renlavan.ui.analyse;

import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * 第一页弱点分组的加载结果
 */
class WeaknessLoadCallback implements ResultCallback {
	final WeaknessLoadTask task;
	
	WeaknessLoadCallback(WeaknessLoadTask task){
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int s, String message, Object t) {
		// 停止刷新
		task.fragment.weakListView.stopRefresh();
		
		// 隐藏对话框
		LoadingUtil.dismiss();

		// 刷新数据成功		
		if(s == 0){
			task.fragment.weaknessGroups = (List<WeaknessList>) t;
			// Only a pull-refresh updates the refresh time and turns load-more back on, after a
			// short page may have turned it off.
			if(task.fragment.refreshing){
				// 更新刷新时间
				task.fragment.weakListView.setRefreshTime(DateUtil.format("HH:mm", System.currentTimeMillis()));
				task.fragment.refreshing = false;
				task.fragment.weakListView.setPullLoadEnable(true);
			}
		}
		
		// 显示弱点分组列表
		task.fragment.loadHandler.sendEmptyMessage(0);
	}

}
