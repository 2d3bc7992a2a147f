/*
 * Adapts the tutor-search reply into a typed result for the caller. A successful body's
 * "SEARCH_LIST" array becomes SearchInfoDe items with code 0.
 */
package com.renlavan.buslogic.search;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class SearchListCallback implements com.renlavan.data.net.ResultCallback {
  final SearchServiceImpl service;
  private final ResultCallback callback;

  SearchListCallback(SearchServiceImpl service, ResultCallback callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    // A nonzero code or a null body gives code -1, with the raw data handed back unparsed so the
    // caller can inspect it.
    if (e == 0 && (data != null)) {
      com.alibaba.fastjson.JSONObject obj = JSON.parseObject(data);
      List<SearchInfoDe> list = JSON.parseArray(obj.getString("SEARCH_LIST"), SearchInfoDe.class);
      callback.onResult(0, tag, list);
    } else {
      callback.onResult(-1, tag, data);
    }
  }
}
