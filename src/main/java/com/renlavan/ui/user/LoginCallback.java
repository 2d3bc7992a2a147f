/*
 * Completes a login from LoginActivity. The login button becomes clickable again, the loading
 * indicator is dismissed and the application handler is notified before the result is checked.
 * Code 0 opens MainActivity, finishes any existing MainActivity instance and closes the login
 * screen. Other codes show the message.
 */
package com.renlavan.ui.user;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.home.MainActivity;

class LoginCallback implements ResultCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		this.activity.loginButton.setClickable(true);
		LoadingUtil.dismiss();
		RenlavanApplication.notifyHandler();
		if (code == 0) {
			ActivityNavigator.startActivity(LoginActivity.instance, MainActivity.class);
			if (MainActivity.instance != null) {
				MainActivity.instance.finish();
			}
			LoginActivity.instance.finish();
		} else {
			Toast.makeText(LoginActivity.instance, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
