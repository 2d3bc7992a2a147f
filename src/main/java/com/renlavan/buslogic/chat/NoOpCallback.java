/*
 * Accepts any reply and discards it, so no listener is ever notified.
 */
package com.renlavan.buslogic.chat;

import com.renlavan.data.net.ResultCallback;

/** 空回调 */
class NoOpCallback implements ResultCallback {
	NoOpCallback(ChatApi owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int requestId, int code, String info, String data) {
		// do nothing
	}

	final ChatApi owner;
}
