/*
 * Handles a result by first closing the loading indicator. Code -1 shows the message as a toast.
 * Any other code reads account and password from the private "userInfo" preferences into the
 * activity, then starts the activity's reloginTask on a new thread.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class EducationPrefsCallback implements ResultCallback {
	final EducationActivity activity;

	EducationPrefsCallback(EducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		LoadingUtil.dismiss();
		if (code == -1) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			activity.prefs = activity.getSharedPreferences(
					"userInfo", Context.MODE_PRIVATE);
			// The fields are filled before the thread starts, so the task sees them, and a missing
			// key leaves null.
			activity.account = activity.prefs.getString("account",
					null);
			activity.password = activity.prefs.getString(
					"password", null);
			new Thread(activity.reloginTask).start();
		}
	}
}
