/*
 * Handles a load-more reply for the history fragment. It ends the footer animation, appends the
 * returned items to actions, and stops paging when the reply comes up short.
 */
package com.renlavan.ui.action;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ActionInfo;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class ActionHistoryMoreCallback implements ResultCallback {
	
	final ActionHistoryFragment fragment;
	
	ActionHistoryMoreCallback(ActionHistoryFragment other) {
		fragment = other;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, String message, Object data) {		
		fragment.listView.stopLoadMore();
		if (code == 0) {
			List<ActionInfo> list = (List<ActionInfo>) data;
			if (list != null) {
				fragment.actions.addAll(list);
				// With pageSize 10, a reply of 7 items is the last page: the items are appended,
				// the footer shows its end text, and load-more is switched off. A reply of exactly
				// 10 leaves load-more on.
				if (list.size() < fragment.pageSize) {
					fragment.listView.resetFooter();
					fragment.listView.setfootText("没有更多了");
					fragment.listView.setPullLoadEnable(false);
				}
			} else {
				fragment.listView.resetFooter();
				fragment.listView.setfootText("没有更多了");
				fragment.listView.setPullLoadEnable(false);
			}
			
			fragment.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
			// Undoes the page++ made in onLoadMore, so the next attempt asks for the same page.
			fragment.page--;
		}
	}

}
