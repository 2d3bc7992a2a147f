/*
 * Finishes a full award-list load. It hides the loading dialog, ends the refresh state and
 * replaces, not appends, the records. When refreshing was set, it also toasts, stamps the time as
 * HH:mm and clears the flag.
 */
package com.renlavan.ui.action;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class RefreshCallback implements ResultCallback {

	final AwardListLoadTask owner;

	RefreshCallback(AwardListLoadTask awardlistloadtask) {
		super();
		owner = awardlistloadtask;
	}

	@SuppressWarnings("unchecked")
	public void onResult(int mode, String msg, Object data) {

		LoadingUtil.dismiss();
		owner.activity.listView.stopRefresh();

		if (mode == 0) {

			owner.activity.records = (List) data;

			if (owner.activity.refreshing) {
				Toast.makeText(owner.activity.activity, "刷新完成", Toast.LENGTH_SHORT)
						.show();
				owner.activity.listView.setRefreshTime(DateFormat.format(
						"HH:mm", System.currentTimeMillis()).toString());
				owner.activity.refreshing = false;
			}

		} else
			Toast.makeText(owner.activity.activity, msg, Toast.LENGTH_SHORT).show();

		// Sent on both success and failure, so AwardHandler always calls updateList after a load.
		owner.activity.handler.sendEmptyMessage(0);
	}
}
