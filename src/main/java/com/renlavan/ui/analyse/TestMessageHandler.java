/*
 * Dispatches the activity's messages: 0, sent after a test refresh, updates the list, and 2, sent
 * after the chapter request, opens the textbook picker; other codes are ignored.
 */
package com.renlavan.ui.analyse;

import android.os.Handler;
import android.os.Message;

class TestMessageHandler extends Handler {
    final AnalyseTestActivity activity;

    TestMessageHandler(AnalyseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.updateList();
			break;
		case 2:
			activity.showTextbookPicker();
			break;
		}
	}
}
