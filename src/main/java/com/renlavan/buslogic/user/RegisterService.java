/*
 * Declares account registration with a result reported through a callback.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface RegisterService {
  void register( RegistParam param, ResultCallback cb ) ;
}
