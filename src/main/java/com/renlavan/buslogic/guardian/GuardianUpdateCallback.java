/*
 * Converts a guardian update reply for the business callback: code 0 yields 0 with a fixed success
 * message, and any other code yields -1 with the raw data.
 */
package com.renlavan.buslogic.guardian;

import com.renlavan.data.net.ResultCallback;

class GuardianUpdateCallback implements ResultCallback {
	final GuardianService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	GuardianUpdateCallback(GuardianService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		if (code != 0) {
			callback.onResult(-1, message, data);
		} else {
			callback.onResult(0, message, "修改监护人成功");
		}
	}
}
