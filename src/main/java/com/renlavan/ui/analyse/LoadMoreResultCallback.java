/*
 * Appends the next page of solutions to the fragment's list and decides whether loading more stays
 * possible.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreResultCallback implements ResultCallback {
    final SolutionListFragment fragment;

    LoadMoreResultCallback(SolutionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int resultCode, String msg, Object data) {
		// The load-more spinner stops in every case, before success or failure is checked.
		fragment.listView.stopLoadMore();
		if (resultCode == 0) {
			List items = (List) data;
			if (null != items) {
				fragment.solutions.addAll(items);
				// A short page marks the end: with pageSize 10, a reply of 7 items shows the
				// footer and turns load-more off, while a reply of 10 items leaves it on.
				if (items.size() < fragment.pageSize) {
					fragment.listView.showFooter();
					fragment.listView.setfootText("没有更多了");
					fragment.listView.setPullLoadEnable(false);
				}
			} else {
				fragment.listView.showFooter();
				fragment.listView.setfootText("没有更多了");
				fragment.listView.setPullLoadEnable(false);
			}
			// The existing adapter holds this same list, so notifying it is enough to show the
			// appended rows.
			if (null != fragment.adapter) fragment.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
			fragment.page--;
		}
	}
}
