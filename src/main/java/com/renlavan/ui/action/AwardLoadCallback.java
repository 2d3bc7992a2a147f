/*
 * Receives a paged award-list load result and updates the owning activity: on success it appends
 * rows, disables pull-to-load once a page is null or short, and refreshes the adapter; on failure
 * it shows the message and decrements page.
 */
package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class AwardLoadCallback implements ResultCallback {

	final AwardListActvity activity;

	AwardLoadCallback(AwardListActvity awardlistactvity) {
		super();
		activity = awardlistactvity;
	}

	@SuppressWarnings("unchecked")
	public void onResult(int mode, String msg, Object data) {

		// Stops the load-more indicator first, whatever the outcome.
		activity.listView.stopLoadMore();

		if (mode == 0) {

			List objlist = (List) data;

			if (objlist != null) {
				activity.records.addAll(objlist);
				// A page smaller than pageSize is the last, e.g. 7 rows with pageSize 10.
				if (objlist.size() < activity.pageSize) {
					activity.listView.showFooter();
					activity.listView.setfootText("没有更多了");
					activity.listView.setPullLoadEnable(false);
				}
			} else {
				activity.listView.showFooter();
				activity.listView.setfootText("没有更多了");
				activity.listView.setPullLoadEnable(false);
			}
			
			if (activity.adapter != null)
				activity.adapter.notifyDataSetChanged();

		} else {
			Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
			activity.page--;
		}
	}
}
