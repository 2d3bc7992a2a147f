/*
 * Handles a refresh for PhotoWindow. The refresh indicator stops whatever the result. On code 0
 * the list is replaced by the new first page with a new adapter, the refresh time is updated, and
 * loading more is enabled again, since LoadMoreCallback may have turned it off.
 */
package com.renlavan.buslogic.util;

import android.text.format.DateFormat;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class RefreshLoadCallback implements ResultCallback {
	final PhotoWindow owner;

	RefreshLoadCallback(PhotoWindow window) {
		this.owner = window;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		this.owner.listView.stopRefresh();
		if (code == 0) {
			this.owner.items = (List) data;
			this.owner.listView.setRefreshTime(""
					+ DateFormat.format("hh:mm", System.currentTimeMillis()));
			this.owner.listView.setPullLoadEnable(true);
			this.owner.adapter = new PhotoAdapter(this.owner.activity, this.owner.items);
			this.owner.listView.setAdapter(this.owner.adapter);
		}
	}
}
