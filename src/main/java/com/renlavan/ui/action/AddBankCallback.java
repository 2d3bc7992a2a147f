/*
 * Handles the result of adding a bank card. Whatever the code, the submit control becomes
 * clickable again and the loading indicator is hidden. Code 0 sets result 100 and finishes
 * AddBankActivity; any other code shows the message in a toast.
 */
package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class AddBankCallback implements ResultCallback {
	
	final AddBankActivity activity;
	
	AddBankCallback(AddBankActivity other) {
		activity = other;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		activity.submitLayout.setClickable(true);
		LoadingUtil.dismiss();
		
		if (code == 0) {
			activity.setResult(100);
			activity.finish();
		} else {
			Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
		}
	}

}
