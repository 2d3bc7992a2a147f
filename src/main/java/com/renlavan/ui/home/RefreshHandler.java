/*
 * Handler for the home fragment: message 0 calls openRankTest, and any other what value is
 * ignored.
 */
package com.renlavan.ui.home;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final HomeFragment fragment;
	RefreshHandler(HomeFragment homeFragment) {
		this.fragment = homeFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.fragment.openRankTest();
		}
	}
}
