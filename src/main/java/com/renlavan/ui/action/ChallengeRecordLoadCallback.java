/*
 * Handles a load-more reply for ChallengeRecordActivity. It ends the footer animation and appends
 * the records; a reply shorter than pageSize, or a null one, marks the end of paging. On failure
 * it toasts the message and lowers page again.
 */
package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ChallengeRecordLoadCallback implements ResultCallback {

	final ChallengeRecordActivity activity;

	ChallengeRecordLoadCallback(ChallengeRecordActivity other) {
		activity = other;
	}

	@Override
	public void onResult(int code, String message, Object data) {		
		activity.listView.stopLoadMore();
		if (code == 0) {
			List list = (List) data;
			if (list != null) {
				activity.records.addAll(list);
				if (list.size() < activity.pageSize) {
					activity.listView.resetFooter();
					activity.listView.setfootText("没有更多了");
					activity.listView.setPullLoadEnable(false);
				}
			} else {
				activity.listView.resetFooter();
				activity.listView.setfootText("没有更多了");
				activity.listView.setPullLoadEnable(false);
			}
			// The adapter may not exist yet. In that case the records are only stored, and the
			// notify step is skipped.
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
			activity.page--;
		}
	}
}
