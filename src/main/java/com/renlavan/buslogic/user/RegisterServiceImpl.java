/*
 * Posts registration requests as API 10001 under "/user" with the MD5 of the password and userType
 * 0. RegisterCallback then stores the session state and the credentials.
 */
package com.renlavan.buslogic.user;

import com.alravo.Md5Hasher;
import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class RegisterServiceImpl extends BaseApi implements RegisterService {
  private static RegisterServiceImpl instance = null;

  protected RegisterServiceImpl() {
    super("/user");
  }

  public static RegisterService getInstance() {
    if (instance == null)
      instance = new RegisterServiceImpl();
    return instance;
  }

  @Override
  public void register(RegistParam param, ResultCallback cb) {
    // No local validation happens here; the parameters go straight into the request.
    sendRegistration(param, cb);
  }

  public void sendRegistration(RegistParam param, ResultCallback cb) {
    Params map = new MapParams();
    map.putString("userName", param.getUserName());
    map.putString("password", Md5Hasher.md5(param.getPassword()));
    map.putInt("userType", 0);
    postJson(10001, map, new RegisterCallback(this, cb, param));
  }
}
