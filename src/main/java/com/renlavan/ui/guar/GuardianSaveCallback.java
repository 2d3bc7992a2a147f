/*
 * Handles the reply to updateGuardian. It turns the save button back on and shows the server's
 * message. When the code is 0, it also writes the saved relation and number into the cached
 * current user and closes the screen.
 */
package com.renlavan.ui.guar;

import android.widget.Toast;

import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

class GuardianSaveCallback implements ResultCallback
{
	final AddGuardianActivity activity; 
	
	GuardianSaveCallback(AddGuardianActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, String message, Object obj) 
	{
		LoadingUtil.dismiss();
		
		// Turned back on for every result, so the user can retry after a failure.
		activity.saveButton.setClickable(true);
		
		if (resultCode == 0) 
		{
			// Updates the cached user in place and stores it again, so other screens see the new
			// relation and parent number without another request.
			UserInfo userInfo = BaseApi.getCurrentUser(); 
			userInfo.setRt_ship(activity.relation);
			userInfo.setParent_mb(activity.mobile);			
			BaseApi.setCurrentUser(userInfo);
			activity.finish();
		}
		 
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();		
	}

}
