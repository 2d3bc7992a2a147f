/*
 * Adapts the net layer's result to the app's ResultCallback: code 0 stays 0, any other becomes -1,
 * apiId is dropped, and tag and data pass through.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.callback.ResultCallback;

/**
 * The answer to a profile save (10006): success or the server's message.
 */
class UserUpdateCallback implements com.renlavan.data.net.ResultCallback {
  private final ResultCallback callback;

  UserUpdateCallback(ResultCallback cb) {
    this.callback = cb;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    // With no callback the result is dropped.
    if (callback != null) {
      callback.onResult(e == 0 ? 0 : -1, tag, data);
    }
  }
}
