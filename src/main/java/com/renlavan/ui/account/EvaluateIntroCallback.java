/*
 * Receives the course intro for EvaluateActivity, stores it in courseIntro and sends message 0 so
 * that fillData runs on the handler's thread.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.bean.MyCourseIntro;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

final class EvaluateIntroCallback implements ResultCallback {

	private final EvaluateIntroTask introTask;

	EvaluateIntroCallback(EvaluateIntroTask introTask) {
		this.introTask = introTask;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {
		LoadingUtil.dismiss();
		// Only state -1 counts as failure here; every other state is treated as success, and the
		// result is cast to MyCourseIntro.
		if (state == -1) {
			// 提示加载失败
			Toast.makeText(introTask.evaluateActivity, strResult, Toast.LENGTH_SHORT).show();			
		} else {
			introTask.evaluateActivity.courseIntro = (MyCourseIntro)result;
			introTask.evaluateActivity.handler.sendEmptyMessage(0);
		}
	}
}
