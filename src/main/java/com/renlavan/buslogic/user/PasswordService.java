/*
 * Declares password reset and password change. Each is checked locally before any request is sent
 * and is answered through the callback.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.bean.ResetParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface PasswordService {
	void resetPassword(ResetParam param, ResultCallback cb);

	void changePassword(String oldPassword, String newPassword,
			String newPasswordConfirm, ResultCallback cb);
}
