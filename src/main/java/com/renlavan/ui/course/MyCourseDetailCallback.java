/*
 * Receives the course-detail reply. It dismisses the loading indicator, then either stores the
 * MyCourseDetail in the activity on code 0 or toasts the message, and then posts message 0 to the
 * activity's uiHandler.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

class MyCourseDetailCallback implements ResultCallback {
	final MyCourseDetailLoader task;

	MyCourseDetailCallback(MyCourseDetailLoader task) {
		this.task = task;
	}
	@Override
	public void onResult(int code, String message, Object data) {
		LoadingUtil.dismiss();
		if (code == 0) {
			task.activity.courseDetail = (MyCourseDetail) data;	
		} else {
			Toast.makeText(RenlavanApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
		}
		// Sent on success and failure alike, so the UI step runs in both cases.
		task.activity.uiHandler.sendEmptyMessage(0);
	}
}
