/*
 * Converts the course countdown reply into a CountDownInfo and passes it to the business callback.
 */
package com.renlavan.buslogic.home;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.CountDownInfo;
import com.renlavan.data.net.ResultCallback;

class CountDownCallback implements ResultCallback {
	final HomeService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	CountDownCallback(HomeService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		// A nonzero code or null data reports -1 with the raw data string. On success it reports 0
		// with the parsed object.
		if (code != 0 || data == null) {
			callback.onResult(-1, message, data);
		} else {
			JSON.parseObject(data);
			CountDownInfo ci = JSON.parseObject(data, CountDownInfo.class);
			callback.onResult(0, message, ci);
		}
	}
}
