/*
 * Handles the course list result for CourseListLoader: hides the loading and pull-refresh
 * indicators, stores the list in the fragment and asks its refresh handler to redraw.
 */
package com.renlavan.ui.course;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.CourseWareInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class CourseListCallback2 implements ResultCallback {
	final CourseListLoader loader;
	
	CourseListCallback2(CourseListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		LoadingUtil.dismiss();
		loader.fragment.listView.stopRefresh();
		// Code -1 means failure: only the message is shown, and the stored list is left as it was.
		if (code == -1) {
			Toast.makeText(loader.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
			return;
		}
		loader.fragment.courseList = (List<CourseWareInfo>) result;
		if (loader.fragment.refreshing) {
			Toast.makeText(loader.fragment.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
			loader.fragment.listView.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis()).toString());
			loader.fragment.refreshing = false;
		}
		
		
		// Message 0 reaches RefreshHandler2, whose showCourseList shows the empty view for a null
		// or empty list.
		loader.fragment.refreshHandler.sendEmptyMessage(0);
	}
}
