/*
 * Declares a callback-based login taking a user name and password.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.callback.ResultCallback;

public interface LoginService {
	void login( String username, String password, ResultCallback resultCallback );
}
