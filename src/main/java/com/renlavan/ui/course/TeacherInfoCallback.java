/*
 * Delivers the teacher-info reply to TeacherInfoFragment. It hides the loading indicator, then
 * either stores the TeacherInfo on code 0 or toasts the message, and then posts message 0 so that
 * TeacherInfoHandler fills the views.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.TeacherInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class TeacherInfoCallback implements ResultCallback {
	final TeacherInfoLoader loader;

	TeacherInfoCallback(TeacherInfoLoader loader) {
		this.loader = loader;
	}
	@Override
	public void onResult(int code, String message, Object data) {
		LoadingUtil.dismiss();
		if (code == 0) {
			loader.fragment.teacher = (TeacherInfo) data;
		} else {
			Toast.makeText(loader.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
		}
		loader.fragment.handler.sendEmptyMessage(0);
	}
}
