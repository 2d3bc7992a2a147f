/*
 * Finishes a password change. On success it stores the new plain password under "password" in the
 * service's preferences and reports code 0. On an error code it reports -1 with no data.
 */
package com.renlavan.buslogic.user;

import android.content.SharedPreferences;

import com.renlavan.buslogic.callback.ResultCallback;

class ChangePasswordCallback implements com.renlavan.data.net.ResultCallback {
  private final ResultCallback callback;
  private final String newPassword;
  final PasswordServiceImpl service;


  ChangePasswordCallback(PasswordServiceImpl service, ResultCallback cb, String newPassword) {
    this.service = service;
    this.callback = cb;
    this.newPassword = newPassword;
  }

  @Override
  public void onResult(int apiId, int e, String tag, String data) {
    if (e != 0) {
      if (callback != null) {
        callback.onResult(-1, tag, null);
      }
    } else {
      // service.preferences is loaded by changePassword before the request is sent, so it is set
      // by the time this runs.
      SharedPreferences.Editor edit = service.preferences.edit();
      edit.putString("password", newPassword);
      edit.commit();
      callback.onResult(0, tag, null);
    }
  }
}
