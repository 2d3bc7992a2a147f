/*
 * Singleton client for the "/home" endpoints. Each request posts a JSON body and wraps the
 * caller's callback in a converter for that reply.
 */
package com.renlavan.buslogic.home;

import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;
import com.renlavan.buslogic.callback.ResultCallback;

public class HomeService extends BaseApi implements HomeApi {
	private static HomeService instance = null;

	public static HomeApi getInstance() {
		if (instance == null) {
			instance = new HomeService();
		}
		return instance;
	}

	protected HomeService() {
		super("/home");
	}

	@Override
	public void getCountDown(long userId, ResultCallback callback) {
		Params params = new MapParams();
		params.putLong("userId", userId);
		postJson(20002, params, new CountDownCallback(this, callback));
	}

	@Override
	public void getAdvertList(ResultCallback callback) {
		Params params = new MapParams();
		// The advert list takes no parameters, so an empty MapParams is posted with request code
		// 20001.
		postJson(20001, params, new AdvertListCallback(this, callback));
	}

}
