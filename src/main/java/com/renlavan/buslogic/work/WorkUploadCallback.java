/*
 * Converts the homework upload reply: code 0 gives 0 with a fixed success message, and any other
 * code gives -1 with the raw data, which is not parsed.
 */
package com.renlavan.buslogic.work;

import com.renlavan.data.net.ResultCallback;

class WorkUploadCallback implements ResultCallback {
	final WorkService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	WorkUploadCallback(WorkService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		if (code != 0) {
			callback.onResult(-1, message, data);
		} else {
			callback.onResult(0, message, "作业上传成功");
		}
	}
}
