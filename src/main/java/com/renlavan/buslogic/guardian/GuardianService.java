/*
 * Singleton client for the guardian endpoints under the "/guarder" base path. Each method builds a
 * MapParams body, posts it as JSON with its own request code, and hands the reply to a callback
 * class that converts it for the caller.
 */
package com.renlavan.buslogic.guardian;

import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;
import com.renlavan.buslogic.callback.ResultCallback;

public class GuardianService extends BaseApi implements GuardianApi {

	private static GuardianService instance = null;

	public static GuardianApi getInstance() {
		if (instance == null) {
			instance = new GuardianService();
		}
		return instance;
	}

	public GuardianService() {
		super("/guarder");
	}

	@Override
	public void getGuardian(long userId, ResultCallback callback) {
		Params params = new MapParams();
		params.putLong("userId", userId);
		// 0x249f1 is 150001 in decimal, and the update request uses 0x249f2, which is 150002.
		postJson(0x249f1, params, new GuardianInfoCallback(this, callback));
	}

	@Override
	public void updateGuardian(long userId, String rtship, String pmobile, ResultCallback callback) {
		// An empty relationship or mobile is rejected with -1 before any request is built, and the
		// relationship is checked first.
		if (rtship.equals("")) {
			callback.onResult(-1, "监护人身份不能为空", null);
		} else if (pmobile.equals("")) {
			callback.onResult(-1, "手机号不能为空", null);
		} else {
			Params params = new MapParams();
			params.putLong("userId", userId);
			params.putString("rtship", rtship);
			params.putString("pmobile", pmobile);
			postJson(0x249f2, params, new GuardianUpdateCallback(this, callback));
		}
	}

}
