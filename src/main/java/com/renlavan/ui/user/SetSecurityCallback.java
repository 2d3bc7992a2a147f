/*
 * Handles the reply to a security-setting request. It always dismisses the loading dialog, shows
 * the message as a toast on result code -1, and otherwise starts the activity's postTask on a new
 * thread.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class SetSecurityCallback implements ResultCallback {

	final SetSecurityActivity activity;

	SetSecurityCallback(SetSecurityActivity setSecurityActivity){
	    this.activity = setSecurityActivity;
	}

	@Override
	public void onResult(int resultCode, String msg, Object object) {
		LoadingUtil.dismiss();
		if (resultCode == -1) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			new Thread(activity.postTask).start();
		}
	}

}
