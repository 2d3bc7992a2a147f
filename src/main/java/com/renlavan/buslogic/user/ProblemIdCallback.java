package com.renlavan.buslogic.user;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.callback.ResultCallback;

class ProblemIdCallback implements com.renlavan.data.net.ResultCallback {
  private final ResultCallback callback;
  final UserServiceImpl service;

  ProblemIdCallback(UserServiceImpl service, ResultCallback cb) {
    this.service = service;
    this.callback = cb;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    if (e == 0 && (data != null)) {
      com.alibaba.fastjson.JSONObject obj = JSON.parseObject(data);
      int PROBLEMID = obj.getIntValue("PROBLEMID");
      System.out.println("-----------problem----"+PROBLEMID);
      service.setProblemId(PROBLEMID);

      if (callback != null) {
        callback.onResult(0, data, PROBLEMID);
      }
    } else if (callback != null) {
      callback.onResult(-1, tag, null);
    }
  }
}
