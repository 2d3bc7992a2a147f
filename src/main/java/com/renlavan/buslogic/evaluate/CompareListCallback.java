/*
 * Parses a comparison-list reply, reading the array under COMPARESLIST into ClassComInfo objects
 * for the listener; a non-zero code or null data reports -1 with the raw data.
 */
package com.renlavan.buslogic.evaluate;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.data.net.ResultCallback;

import java.util.List;

class CompareListCallback implements ResultCallback {
	CompareListCallback(EvaluateApi owner, com.renlavan.buslogic.callback.ResultCallback listener) {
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
			String jsonArray = result.getString("COMPARESLIST");

			List<ClassComInfo> liste = JSON.parseArray(jsonArray,
					ClassComInfo.class);

            listener.onResult(0, info, liste);
            return;
		}
		listener.onResult(-1, info, data);
	}
    private final com.renlavan.buslogic.callback.ResultCallback listener;
	final EvaluateApi owner;
}
