/*
 * Dismisses the loading indicator in every case. Only code 0 then shows a success toast and
 * finishes the activity, and any other code does nothing more.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class EducationSaveCallback implements ResultCallback {
	final EducationSaveTask task;

	EducationSaveCallback(EducationSaveTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		if (code == 0) {
			Toast.makeText(task.activity, "保存成功", Toast.LENGTH_SHORT).show();
			task.activity.finish();
		}
	}
}
