/*
 * Ends a feedback submission. The loading indicator is dismissed first, then code -1 shows the
 * returned message, while any other code shows a success toast and closes the feedback screen.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class FeedbackSubmitCallback implements ResultCallback {
	final FeedBackActivity activity;

	FeedbackSubmitCallback(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		if (code == -1)
			Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
		else {
			Toast.makeText(this.activity, "反馈成功", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		}
	}
}
