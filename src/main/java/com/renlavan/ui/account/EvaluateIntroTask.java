/*
 * Requests the intro of course evaluateActivity.crId for the current user on the thread that runs
 * it, and hands the result to EvaluateIntroCallback.
 */
package com.renlavan.ui.account;

import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;

final class EvaluateIntroTask implements Runnable {

	final EvaluateActivity evaluateActivity;

	EvaluateIntroTask(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void run() {
		PayService classroomApi = ClassroomApi.getInstance();
		// crId is read when the task runs, so the activity must set it first.
		ResultCallback callback = new EvaluateIntroCallback(this);
		// The intro comes from getCourseIntro; the callback casts the result to MyCourseIntro.
		classroomApi.getCourseIntro(BaseApi.getUserId(), evaluateActivity.crId, callback);
	}

}
