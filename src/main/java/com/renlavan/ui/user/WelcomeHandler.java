/*
 * Routes welcome-screen messages: what 0 calls enterMain, and what 10 calls advanceProgress. Any
 * other value is ignored.
 */
package com.renlavan.ui.user;

import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.enterMain();
			break;
		case 10:
			this.activity.advanceProgress();
			break;
		}
	}
}
