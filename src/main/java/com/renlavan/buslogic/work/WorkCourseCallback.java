/*
 * Converts the purchased-courses reply into a list of MybuyCourse, read from the "LIST" key, for
 * the business callback.
 */
package com.renlavan.buslogic.work;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlavan.buslogic.bean.MybuyCourse;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class WorkCourseCallback implements ResultCallback {
	final WorkService service;
	private final com.renlavan.buslogic.callback.ResultCallback callback;

	WorkCourseCallback(WorkService service, com.renlavan.buslogic.callback.ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int requestId, int code, String message, String data) {
		// A nonzero code or null data reports -1 with the raw data. Success reports 0 with the
		// parsed list.
		if (code != 0 || data == null) {
			callback.onResult(-1, message, data);
		} else {
			JSONObject rjo = JSON.parseObject(data);
			String temp = rjo.getString("LIST");
			List<MybuyCourse> buyList = JSON.parseArray(temp, MybuyCourse.class);
			callback.onResult(0, message, buyList);
		}
	}
}
