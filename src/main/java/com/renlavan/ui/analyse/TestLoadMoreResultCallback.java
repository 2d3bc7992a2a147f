/*
 * Appends a further page of tests to the activity's list. On failure it shows the message and
 * steps pageNumber back by one, so the next load asks for the same page again.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class TestLoadMoreResultCallback implements ResultCallback {
    final AnalyseTestActivity activity;

    TestLoadMoreResultCallback(AnalyseTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int resultCode, String msg, Object data) {
		activity.listView.stopLoadMore();
		if (resultCode == 0) {
			List items = (List) data;
			if (null != items) {
				activity.weaknessList.addAll(items);
				// Fewer items than pageSize ends paging: with pageSize 10, a reply of 4 items
				// shows the footer and disables load-more, and a null list is treated the same
				// way.
				if (items.size() < activity.pageSize) {
					activity.listView.showFooter();
					activity.listView.setfootText("没有更多了");
					activity.listView.setPullLoadEnable(false);
				}
			} else {
				activity.listView.showFooter();
				activity.listView.setfootText("没有更多了");
				activity.listView.setPullLoadEnable(false);
			}
			activity.weaknessAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
			activity.pageNumber -= 1;
		}
	}
}
