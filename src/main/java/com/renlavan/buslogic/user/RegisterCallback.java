/*
 * Completes registration. A successful reply's USER_ID and the requested user name become the
 * shared BaseApi id and token, the account and plain password are saved to the "userInfo"
 * preferences, and the new id is returned with code 0.
 */
package com.renlavan.buslogic.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.RenlavanApplication;

class RegisterCallback implements com.renlavan.data.net.ResultCallback {
	private final ResultCallback callback;
	private final RegistParam request;
	final RegisterServiceImpl service;
	
	RegisterCallback(RegisterServiceImpl service, ResultCallback cb,
			RegistParam request) {
		this.service = service;
		this.callback = cb;
		this.request = request;
	}

	@Override
	public void onResult(int apiId, int e, String tag, String data) {
		// There are two failure shapes: a success code with no body gives -1 and null, while an
		// error code gives -1 with whatever raw data came back.
		if( e == 0) {
			if (data != null) {
			  com.alibaba.fastjson.JSONObject obj = JSON.parseObject( data ) ;
				long userId = obj.getLongValue("USER_ID") ;
				// The id is cast to int for BaseApi, while the caller later receives the long
				// value.
				service.setUserId((int) userId);
				service.setUserToken(request.getUserName());

				SharedPreferences preferences = RenlavanApplication.getInstance().
						getSharedPreferences("userInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("account", request.getUserName());
				editor.putString("password", request.getPassword());
				editor.commit();

			
				callback.onResult(0, tag, userId);
			} else if (callback != null){
				callback.onResult(-1, tag, null);
			}
		} else if( callback != null ){
			callback.onResult(-1, tag, data ) ;
		}
	}
}
