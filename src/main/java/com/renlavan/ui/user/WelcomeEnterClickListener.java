/*
 * When clicked, opens MainActivity and finishes the welcome screen, so going back does not return
 * to it.
 */
package com.renlavan.ui.user;

import android.view.View;

import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.ui.home.MainActivity;

class WelcomeEnterClickListener implements View.OnClickListener {
	final WelcomeActivity activity;

	WelcomeEnterClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.startActivity(activity, MainActivity.class);
		activity.finish();
	}
}
