/*
 * Home-screen requests: the course countdown for a user and the advert list, both answered through
 * ResultCallback.
 */
package com.renlavan.buslogic.home;

import com.renlavan.buslogic.callback.ResultCallback;

public interface HomeApi {

	/**
	 * 获取课程倒计时
	 */
	public void getCountDown(long userId, ResultCallback callback);

	/**
	 * 获取广告列表
	 */
	public void getAdvertList(ResultCallback callback);

}
