/*
 * Handles a further page for PhotoWindow. On code 0 it ends the loading state and appends the page
 * to the window's items; a page shorter than pageSize, such as 7 of 20, counts as the last one.
 */
package com.renlavan.buslogic.util;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreCallback implements ResultCallback {
	final PhotoWindow owner;

	LoadMoreCallback(PhotoWindow window) {
		this.owner = window;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		if (code == 0) {
			this.owner.listView.stopLoadMore();
			List list = (List) data;
			// items already has to hold a list, which is the case after a successful first load or
			// refresh.
			this.owner.items.addAll(list);
			// On the last page, and also after a failed request, the footer shows its end text and
			// loading more is turned off until RefreshLoadCallback turns it back on.
			if (list.size() < this.owner.pageSize) {
				this.owner.listView.showFooter();
				this.owner.listView.setfootText("没有更多了");
				this.owner.listView.setPullLoadEnable(false);
			}
		} else {
			this.owner.listView.showFooter();
			this.owner.listView.setfootText("没有更多了");
			this.owner.listView.setPullLoadEnable(false);
		}
		if (this.owner.adapter != null)
			this.owner.adapter.notifyDataSetChanged();
	}
}
