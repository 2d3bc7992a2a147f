/*
 * Converts the finish-homework reply: code 0 becomes 0 with a fixed completion message, and any
 * other code becomes -1 with the raw data. The data is not parsed.
 */
package com.renlavan.buslogic.work;

import com.renlavan.data.net.ResultCallback;

class WorkFinishCallback implements ResultCallback {
	final WorkService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	WorkFinishCallback(WorkService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		if (code != 0) {
			callback.onResult(-1, message, data);
		} else {
			callback.onResult(0, message, "完成作业");
		}
	}
}
