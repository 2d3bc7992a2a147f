package com.renlavan.ui.action;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * Result handler for a refresh started by RecordLoadTask; it replaces the record list and
 * then asks the handler to rebuild the list view.
 */
class RefreshResultCallback implements ResultCallback {

	final RecordLoadTask owner;

	RefreshResultCallback(RecordLoadTask other) {
		owner = other;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		LoadingUtil.dismiss();

		owner.activity.listView.stopRefresh();
		if (code == 0) {
			// On success the whole list is replaced, not appended, so any pages loaded earlier are
			// dropped.
			owner.activity.records = (List) data;
			if (owner.activity.refreshing) {
				Toast.makeText(owner.activity.activity, "刷新完成", Toast.LENGTH_SHORT)
				.show();
				owner.activity.listView.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis()) + "");
				owner.activity.refreshing = false;
			}
		} else {
			Toast.makeText(owner.activity.activity, message, Toast.LENGTH_SHORT).show();
		}

		// Sent on both success and failure, so the list is redrawn either way.
		owner.activity.handler.sendEmptyMessage(0);
	}
}
