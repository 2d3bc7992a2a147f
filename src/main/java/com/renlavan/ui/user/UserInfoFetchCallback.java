/*
 * Decides where to go once user info is fetched. On code 0, an activity whose type is 1 opens
 * EducationActivity with type 1 passed on, and any other type just finishes the activity. A
 * non-zero code shows the message.
 */
package com.renlavan.ui.user;

import android.os.Bundle;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.ActivityNavigator;

class UserInfoFetchCallback implements ResultCallback {
	final UserInfoFetchTask task;

	UserInfoFetchCallback(UserInfoFetchTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String msg, Object data) {
		if (code == 0) {
			if (task.activity.type == 1) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				// Navigation starts from the static UserInfoActivity instance, and on this path
				// the current activity stays open.
				ActivityNavigator.startActivity(UserInfoActivity.instance,
						EducationActivity.class, bundle);
			} else {
				task.activity.finish();
			}
		} else {
			Toast.makeText(task.activity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
