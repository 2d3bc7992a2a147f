/*
 * Handles the reply to the guardian lookup that AddGuardianActivity sends on creation. It closes
 * the loading dialog, shows any error message, and then fills the activity's phone and relation
 * widgets from the returned Guardian.
 */
package com.renlavan.ui.guar;

import android.widget.Toast;

import com.renlavan.buslogic.bean.Guardian;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class GuardianLookupCallback implements ResultCallback  
{
	final AddGuardianActivity activity; 
	
	GuardianLookupCallback(AddGuardianActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, String message, Object obj) 
	{
		LoadingUtil.dismiss();
		 
		// After an error toast it still goes on to read obj, so a null object simply leaves the
		// fields untouched.
		if (resultCode == -1)
		{
			Toast.makeText(activity, message, Toast.LENGTH_SHORT)
					.show();
		}
		
		Guardian guardian = (Guardian) obj;
		
		if (guardian != null) 
		{
			// A number made only of spaces counts as empty, so "  " becomes "" and the hint is
			// shown in place of text.
			if(guardian.getMobile() == null || guardian.getMobile().replace(" ", "").equals(""))
			{
				activity.mobileInput.setHint("请输入对方的手机号");
			}
			else
			{
				activity.mobileInput.setText(guardian.getMobile());
			}
			// Without a saved relation the label reads 请选择, which the save click strips back to an
			// empty value.
			activity.relationText.setText((guardian.getRt_ship() != null)	&& !guardian.getRt_ship().equals("") ? guardian.getRt_ship() : "请选择");
		}
	}

}
