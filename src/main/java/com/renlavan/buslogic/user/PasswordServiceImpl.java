/*
 * Validates password reset and change requests locally, then posts them under "/user": reset as
 * API 10003 and change as API 10004, always sending MD5 hashes of the passwords. The checks run in
 * a fixed order, and the first failure is reported as code -1 with a message and no request. On
 * success the callbacks save the new plain password to the "userInfo" preferences, where
 * changePassword also reads the old one from.
 */
package com.renlavan.buslogic.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alravo.Md5Hasher;
import com.renlavan.buslogic.bean.ResetParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.InputValidator;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class PasswordServiceImpl extends BaseApi implements PasswordService {
  private static PasswordServiceImpl instance = null;
  /**
   * Loaded by changePassword and read later by ChangePasswordCallback; it stays null until a
   * change is attempted.
   */
  SharedPreferences preferences;

  protected PasswordServiceImpl() {
    super("/user");
  }

  public static PasswordService getInstance() {
    if (instance == null) {
      instance = new PasswordServiceImpl();
    }
    return instance;
  }

  private void sendPasswordChange(String oldPassword, String newPassword,
                                  ResultCallback cb) {
    Params map = new MapParams();
    map.putInt("userId", BaseApi.getUserId());
    map.putString("oldPw", Md5Hasher.md5(oldPassword));
    map.putString("newPw", Md5Hasher.md5(newPassword));
    // The unhashed newPassword goes to the callback so it can be stored once the server accepts
    // the change.
    this.postJson(10004, map, new ChangePasswordCallback(this, cb, newPassword));
  }

  private void sendPasswordReset(ResetParam param, ResultCallback cb) {
    Params map = new MapParams();
    map.putString("userName", param.getUserName());
    map.putString("answer", param.getAnswer());
    map.putInt("problemId", param.getProblemId());
    map.putString("newPassword", Md5Hasher.md5(param.getNewPassword()));
    // ResetPasswordCallback keeps the whole param to save its plain new password on success.
    this.postJson(10003, map, new ResetPasswordCallback(this, cb, param));
  }

  @Override
  public void resetPassword(ResetParam param, ResultCallback cb) {
    // The format check runs before the confirmation match, so a badly formed password gets the
    // format message even if the two entries also differ.
    if (!InputValidator.isValidPassword(param.getNewPassword())) {
      cb.onResult(-1, "密码请使用6-20位字母,数字组合", null);
    } else if (!param.getNewPassword().equals(param.getReset())) {
      cb.onResult(-1, "两次密码输入不一致", null);
    } else {
      sendPasswordReset(param, cb);
    }
  }

  @Override
  public void changePassword(String oldPassword, String newPassword,
                             String newPasswordConfirm, ResultCallback cb) {
    preferences = RenlavanApplication.getInstance().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    String pw = preferences.getString("password", null);
    // Compares against the saved plain password. If none is saved, pw is null and the check fails
    // with the old-password message.
    if (!oldPassword.equals(pw)) {
      cb.onResult(-1, "旧密码输入错误", null);
    } else if (!InputValidator.isValidPassword(newPassword)) {
      cb.onResult(-1, "密码请使用6-20位字母,数字组合", null);
    } else if (!newPassword.equals(newPasswordConfirm)) {
      cb.onResult(-1, "两次密码输入不一致", null);
    } else {
      sendPasswordChange(oldPassword, newPassword, cb);
    }
  }
}
