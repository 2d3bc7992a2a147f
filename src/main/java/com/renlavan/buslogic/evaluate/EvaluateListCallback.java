/*
 * Parses an evaluation-list reply, reading the array under SASSESSLIST into CompareInfo objects
 * for the listener; a non-zero code or null data reports -1 with the raw data.
 */
package com.renlavan.buslogic.evaluate;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.CompareInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class EvaluateListCallback implements ResultCallback {
	EvaluateListCallback(EvaluateApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int requestId, int code, String info, String data) {
		if (code != 0) {
			listener.onResult(-1, info, data);
            return;
		}
		// A zero code with null data still reaches the listener as a -1 failure.
		if (data != null) {
			com.alibaba.fastjson.JSONObject result = JSON.parseObject(data);
			String jsonArray = result.getString("SASSESSLIST");

			List<CompareInfo> list = JSON.parseArray(jsonArray,
					CompareInfo.class);
			listener.onResult(0, info, list);
            return;
		}
		listener.onResult(-1, info, data);
	}
    private final com.renlavan.buslogic.callback.ResultCallback listener;
	final EvaluateApi owner;
}
