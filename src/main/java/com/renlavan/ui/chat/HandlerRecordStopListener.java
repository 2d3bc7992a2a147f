/*
 * Passes recorder stop events to the activity: each stop sends message 1 to its handler after 300
 * ms.
 */
package com.renlavan.ui.chat;

class HandlerRecordStopListener implements RecordStopListener {
	final ChatActivity activity;

	HandlerRecordStopListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRecordStopped() {
		activity.handler.sendEmptyMessageDelayed(1, 300);
	}
}
