/*
 * Turns a successful reply's "SCHOOL" array into SchoolInfo items for the caller, with a
 * null-callback check on both paths. Failures give -1 and null. UserServiceImpl uses this callback
 * for its keyword user search.
 */
package com.renlavan.buslogic.user;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.SchoolInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class SchoolListCallback implements com.renlavan.data.net.ResultCallback {
  final UserServiceImpl service;
  private final ResultCallback callback;

  SchoolListCallback(UserServiceImpl service, ResultCallback callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    if (e == 0 && (data != null)) {
      com.alibaba.fastjson.JSONObject obj = JSON.parseObject(data);
      List<SchoolInfo> list = JSON.parseArray(obj.getString("SCHOOL"), SchoolInfo.class);
      if (callback != null) {
        callback.onResult(0, tag, list);
      }
    } else if (callback != null) {
      callback.onResult(-1, tag, null);
    }

  }
}
