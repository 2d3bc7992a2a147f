/*
 * Chooses how CourseSetActivity's form is filled once the prompt detail request returns, by
 * posting a message to the activity's handler.
 */
package com.renlavan.ui.course;

import com.renlavan.buslogic.bean.PromptDetail;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class PromptDetailCallback implements ResultCallback {
	final PromptDetailLoader loader;
	
	PromptDetailCallback(PromptDetailLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		LoadingUtil.dismiss();
		if (code == -1) {
			loader.activity.handler.sendEmptyMessage(CourseSetHandler.MSG_DEFAULT);
		} else {
			loader.activity.promptDetail = (PromptDetail) result;
			// A failed call, a null result or an endtime of 0 all fall back to MSG_DEFAULT. Only a
			// detail with a nonzero endtime leads to MSG_PROMPT.
			if (loader.activity.promptDetail == null || loader.activity.promptDetail.getEndtime() == 0) {
				loader.activity.handler.sendEmptyMessage(CourseSetHandler.MSG_DEFAULT);
			} else {
				loader.activity.handler.sendEmptyMessage(CourseSetHandler.MSG_PROMPT);
			}
		}
	}
}
