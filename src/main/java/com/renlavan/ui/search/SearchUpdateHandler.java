/*
 * Calls the fragment's bindAdapter when it receives message 0; any other message code is ignored.
 */
package com.renlavan.ui.search;

import android.os.Handler;
import android.os.Message;

class SearchUpdateHandler extends Handler {
	final ClassListFragment2 owner;

	SearchUpdateHandler(ClassListFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			owner.bindAdapter();
			break;
		}

	}
}
