/*
 * Handles the first-page result of SurfaceLoadTask for WeaknessSurfaceFragment. It hides the
 * loading dialog, ends pull-refresh and, on status 0, replaces the fragment's list. In every case
 * it turns load-more back on and posts message 0 to redraw.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.bean.WeaknessSurface;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * 第一页弱点面的加载结果
 */
class SurfaceLoadCallback implements ResultCallback {
	final SurfaceLoadTask task;
	
	SurfaceLoadCallback(SurfaceLoadTask task){
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int s, String message, Object t) {
		
		// 隐藏对话框
		LoadingUtil.dismiss();
		
		// 刷新控件的状态
		task.fragment.surfaceListView.stopRefresh();
		
		if(s == 0){
			task.fragment.surfaces = (List<WeaknessSurface>) t;
			// 更新刷新时间，是处理数据，只有当 刷新标记为true的时候处理
			if(task.fragment.refreshing){
				// 刷新复位
				Toast.makeText(task.fragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
				task.fragment.surfaceListView.setRefreshTime(DateUtil.format("HH:mm", System.currentTimeMillis()));
				task.fragment.refreshing = false;
			}
		}
		
		// Unlike the success-only branch above, this also runs on failure, so a failed load still
		// redraws the earlier or empty list.
		task.fragment.surfaceListView.setPullLoadEnable(true);
		
		// 显示弱点面列表
		task.fragment.loadHandler.sendEmptyMessage(0);
	}

}
