package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

/**
 * On success, closes the whole password reset chain.
 */
class ResetPassCallback implements ResultCallback {
	final ResetPassActivity activity;

	ResetPassCallback(ResetPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		this.activity.submitLayout.setClickable(true);
		if (code == 0) {
			// A static instance that is not set is skipped.
			if (ForSecurityActivity.instance != null) {
				ForSecurityActivity.instance.finish();
			}
			if (ForgetActivity.instance != null) {
				ForgetActivity.instance.finish();
			}
			this.activity.finish();
		} else {
			Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
