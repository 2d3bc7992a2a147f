/*
 * Handles the login reply and drives the post-login setup. It records the user id, account token
 * and session code on the shared BaseApi state, saves the credentials to the "userInfo"
 * preferences and opens the per-user database. It then fires three follow-up requests whose
 * callbacks all report back to LoginServiceImpl, which announces success once all three have
 * answered. A failed login reports -1 straight to the pending callback.
 */
package com.renlavan.buslogic.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.contacts.ContactsClient;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.net.BaseApi;

class LoginCallback implements com.renlavan.data.net.ResultCallback {
	private final String userName;
	private final String password;
	final LoginServiceImpl service;

	
	LoginCallback(LoginServiceImpl service, String userName,
			String password) {
		this.service = service;
		this.userName = userName;
		this.password = password;
	}


	@Override
	public void onResult(int apiId, int e, String tag, String data) {
		if( e == 0 && ( data != null ) ){
		  com.alibaba.fastjson.JSONObject obj = JSON.parseObject( data ) ;
			service.userId = obj.getLongValue("USER_ID") ;
			String CHCODE = obj.getString("CHCODE");
			service.setUserToken( userName );
			service.setSessionToken( CHCODE );
			service.setUserId((int) service.userId);
			SharedPreferences preferences = RenlavanApplication.getInstance().
					getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("account", userName);
			editor.putString("password", password);
			// Reads back the id just stored by setUserId, so the saved value is the int-cast one.
			editor.putInt("userId",  BaseApi.getUserId() );
			editor.commit();
			DatabaseManager.initialize( RenlavanApplication.getInstance(),
			    BaseApi.getUserId()+"" ) ;
			// All three calls pass service as their callback, so its counter sees exactly three
			// replies for this login.
			service.fetchUserInfo( service.userId, service ) ;
      ClassroomApi.getInstance().listCourses(  service.userId, 1, 100, 3, service );
      ContactsClient.getInstance().loadFriends( (int)service.userId, service ) ;
		} else if( LoginServiceImpl.pendingCallback != null ){
			LoginServiceImpl.pendingCallback.onResult(-1, tag, data ) ;
		}
	}
	
}
