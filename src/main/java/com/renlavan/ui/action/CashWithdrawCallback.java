/*
 * Handles the server reply to a CashActivity withdrawal request. It hides the loading indicator,
 * then on code 0 shows a long confirmation toast and closes the screen; any other code toasts the
 * server message.
 */
package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

class CashWithdrawCallback implements ResultCallback {
	final CashActivity activity;
	
	CashWithdrawCallback(CashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int resultCode, String msg, Object data) {
		LoadingUtil.dismiss();
		 if (resultCode == 0) {
			Toast.makeText(
					activity.activity,
					"提现申请已提交,现金将在7个工作日之内打到您指定的账号",
					Toast.LENGTH_LONG).show();
			activity.finish();
		} else {
			Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT)
					.show();
		}
	}

}
