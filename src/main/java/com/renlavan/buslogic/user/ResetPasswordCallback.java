/*
 * Completes a password reset. On success it saves the request's new plain password under
 * "password" in the "userInfo" preferences and reports 0 with no data; on an error code it reports
 * -1.
 */
package com.renlavan.buslogic.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlavan.buslogic.bean.ResetParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.RenlavanApplication;

class ResetPasswordCallback implements com.renlavan.data.net.ResultCallback {
  private final ResultCallback callback;
  private final ResetParam request;
  final PasswordServiceImpl service;

  ResetPasswordCallback(PasswordServiceImpl service, ResultCallback cb, ResetParam request) {
    this.service = service;
    this.callback = cb;
    this.request = request;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    if (e != 0) {
      if (callback != null) {
        callback.onResult(-1, tag, null);
      }
    } else {
      // Opens the preferences itself rather than using service.preferences, which only
      // changePassword loads and which may still be null here.
      SharedPreferences preferences = RenlavanApplication.getInstance().
              getSharedPreferences("userInfo", Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = preferences.edit();
      edit.putString("password", request.getNewPassword());
      edit.commit();
      callback.onResult(0, tag, null);
    }
  }
}
