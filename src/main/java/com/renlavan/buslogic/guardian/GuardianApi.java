/*
 * Asynchronous guardian operations: fetch a user's guardian, and update its relationship and
 * mobile number, each reporting through ResultCallback.
 */
package com.renlavan.buslogic.guardian;

import com.renlavan.buslogic.callback.ResultCallback;

public interface GuardianApi {
	void getGuardian(long userId, ResultCallback callback);

	void updateGuardian(long userId, String rtship, String pmobile, ResultCallback callback);
}
