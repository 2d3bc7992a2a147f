package com.renlavan.buslogic.search;

import com.a.a.a_2;
import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class CourseListCallback implements com.renlavan.data.net.ResultCallback {

  final SearchServiceImpl service;
  private final ResultCallback callback;

  CourseListCallback(SearchServiceImpl service, ResultCallback callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    if (e == 0 && (data != null)) {
      com.a.a.e obj = a_2.b(data);
      List<SearchInfoDe> list = a_2.b(obj.g("LIST"), SearchInfoDe.class);
      callback.onResult(0, tag, list);
    } else {
      callback.onResult(-1, tag, data);
    }

  }

}
