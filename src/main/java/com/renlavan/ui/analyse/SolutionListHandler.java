/*
 * Calls refreshList for message 0, which the refresh callback sends after each full load; any
 * other message code is ignored.
 */
package com.renlavan.ui.analyse;

import android.os.Handler;
import android.os.Message;

class SolutionListHandler extends Handler {
    final SolutionListFragment fragment;

    SolutionListHandler(SolutionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.refreshList();
			break;
		}
	}
}
