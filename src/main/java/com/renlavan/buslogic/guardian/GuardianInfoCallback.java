/*
 * Adapts the network-layer reply of a guardian lookup to the business-layer callback, turning the
 * JSON payload into a Guardian.
 */
package com.renlavan.buslogic.guardian;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.Guardian;
import com.renlavan.data.net.ResultCallback;

class GuardianInfoCallback implements ResultCallback {

	final GuardianService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	GuardianInfoCallback(GuardianService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		// A nonzero code or null data reports -1 with the raw data string. Otherwise it reports
		// code 0 with the parsed Guardian.
		if (code != 0 || data == null) {
			callback.onResult(-1, message, data);
		} else {
			JSON.parseObject(data);
			Guardian ci = JSON.parseObject(data, Guardian.class);
			callback.onResult(0, message, ci);
		}
	}
}
