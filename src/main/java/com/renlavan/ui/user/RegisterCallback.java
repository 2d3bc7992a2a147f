/*
 * After registration, dismisses the loading indicator. Code 0 opens UserInfoActivity with "type"
 * set to 1 and finishes any existing MainActivity, while other codes show the message. The
 * register screen itself is not finished here.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.ui.home.MainActivity;

class RegisterCallback implements ResultCallback {
	final RegisterActivity activity;

	RegisterCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		if (code == 0) {
			Bundle info = new Bundle();
			info.putInt("type", 1);
			ActivityNavigator.startActivity(this.activity,
					UserInfoActivity.class, info);
			if (MainActivity.instance != null)
				MainActivity.instance.finish();
		} else {
			Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
