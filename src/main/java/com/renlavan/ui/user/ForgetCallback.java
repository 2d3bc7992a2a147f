/*
 * Handles the account check for password recovery, after dismissing the loading indicator. Code -1
 * shows a fixed toast on the static ForgetActivity instance. Any other code opens
 * ForSecurityActivity with the account passed under the "account" key.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;

class ForgetCallback implements ResultCallback {
	final ForgetActivity activity;
	/**
	 * Fixed at construction, so the next screen receives the account this callback was created
	 * with.
	 */
	private final String account;

	ForgetCallback(ForgetActivity activity, String account) {
		this.activity = activity;
		this.account = account;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		if(code == -1) {
			Toast.makeText(ForgetActivity.instance,
					"当前账号可能尚未设置密保问题,请致电向客服反馈", Toast.LENGTH_SHORT).show();
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("account", this.account);
			ActivityNavigator.startActivity(this.activity, ForSecurityActivity.class,
					bundle);
		}
	}
}
