/*
 * Parses a successful reply body as a single UserInfoChat object and passes it to the caller with
 * code 0; failures give -1 and null. The callback may be null on either path.
 */
package com.renlavan.buslogic.user;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.UserInfoChat;
import com.renlavan.buslogic.callback.ResultCallback;

class UserDetailCallback implements com.renlavan.data.net.ResultCallback {
  final UserServiceImpl service;
  private final ResultCallback callback;

  UserDetailCallback(UserServiceImpl service, ResultCallback callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    if (e == 0 && (data != null)) {
      UserInfoChat user = JSON.parseObject( data, UserInfoChat.class ) ;
      if( callback != null ){
        callback.onResult(0, tag, user);
      }
    } else if( callback != null ){
      callback.onResult(-1, tag, null);
    }
  }
}
