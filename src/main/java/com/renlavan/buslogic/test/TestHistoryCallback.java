/*
 * Turns a successful test-history reply's "LIST" array into TestHistory items for the caller with
 * code 0.
 */
package com.renlavan.buslogic.test;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class TestHistoryCallback implements com.renlavan.data.net.ResultCallback {
	private final ResultCallback callback;
	final TestHistoryServiceImpl service;

	TestHistoryCallback(TestHistoryServiceImpl service, ResultCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public void onResult(int apiId, int e, String tag, String data) {
	  if( e==0 && (data != null) ){
      com.alibaba.fastjson.JSONObject obj = JSON.parseObject( data );
      List<TestHistory> list = JSON.parseArray( obj.getString("LIST"), TestHistory.class);
      callback.onResult(0, tag, list);
      
    } else {
      // A nonzero code or a null body reports -1 with the raw data unparsed.
      callback.onResult(-1, tag, data);
    }
	}
}
