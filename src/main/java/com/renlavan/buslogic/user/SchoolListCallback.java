package com.renlavan.buslogic.user;

import com.a.a.a_2;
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
      com.a.a.e obj = a_2.b(data);
      List<SchoolInfo> list = a_2.b(obj.g("SCHOOL"), SchoolInfo.class);
      if (callback != null) {
        callback.onResult(0, tag, list);
      }
    } else if (callback != null) {
      callback.onResult(-1, tag, null);
    }

  }
}
