/*
 * Declares updating and fetching a user's profile, both reporting through a callback.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.callback.ResultCallback;

public interface UserInfoService {
  void updateUserInfo(UserInfo parserObj, ResultCallback resultCallback);

  void getUserInfo(long userId, ResultCallback resultCallback);
}
