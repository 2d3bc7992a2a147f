/*
 * Parses a successful user-info reply into UserInfo, records it as the current user on the
 * service, and reports 0 with a fixed message and no data. During login, this report is one of the
 * three replies LoginServiceImpl counts.
 */
package com.renlavan.buslogic.user;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class UserInfoFetchCallback
		implements com.renlavan.data.net.ResultCallback {

	private final ResultCallback callback;
	final LoginServiceImpl service;

	UserInfoFetchCallback(LoginServiceImpl service, ResultCallback cb) {
		this.service = service;
		this.callback = cb;
	}
	@Override
	public void onResult(int apiId, int e, String tag, String data) {
		if (e == 0 && (data != null)) {
		  JSON.parseObject( data ) ;
			UserInfo info = JSON.parseObject( data, UserInfo.class) ;
			service.setDeviceId( info.getHead_url() );
			service.setCurrentUser( info ) ;
			if (callback != null) {
				callback.onResult(0, "获取个人信息成功", null);
			}
		} else if (callback != null) {
			callback.onResult(-1, tag, null);
		}
	}

}
