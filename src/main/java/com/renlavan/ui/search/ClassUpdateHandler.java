/*
 * Rebuilds the fragment's adapter when it receives message 0; any other message code is ignored.
 */
package com.renlavan.ui.search;

import android.os.Handler;
import android.os.Message;

class ClassUpdateHandler extends Handler {
	final ClassListFragment owner;

	ClassUpdateHandler(ClassListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			owner.updateAdapter();
			break;
		}

	}
}
