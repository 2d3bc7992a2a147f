/*
 * Turns a successful reply's "List" array into SubjectInfo items for the caller. Failures,
 * including a missing body, give -1 and null data.
 */
package com.renlavan.buslogic.user;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.SubjectInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class SubjectListCallback implements com.renlavan.data.net.ResultCallback {
	private final ResultCallback callback;
	final UserServiceImpl service;

	SubjectListCallback(UserServiceImpl service, ResultCallback cb) {
		this.service = service;
		this.callback = cb;
	}

	@Override
	public void onResult(int apiId, int e, String tag, String data) {
		if (e == 0 && (data != null)) {
			com.alibaba.fastjson.JSONObject obj = JSON.parseObject(data);
			// The key is "List" in this casing, the same as GradeListCallback but unlike the
			// search callbacks' "LIST".
			List<SubjectInfo> list = JSON.parseArray(obj.getString("List"), SubjectInfo.class);
			callback.onResult(0, tag, list);
		} else  if (callback != null) {
			callback.onResult(-1, tag, null);
		}
	}
}
