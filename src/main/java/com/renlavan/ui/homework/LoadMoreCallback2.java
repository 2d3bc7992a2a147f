/*
 * Handles the result of a next-page request made by onLoadMore, appending the new rows to the
 * fragment's historyList and redrawing the list.
 */
package com.renlavan.ui.homework;

import android.widget.Toast;

import com.renlavan.buslogic.bean.TestHistory;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class LoadMoreCallback2 implements ResultCallback {
	final HomeworkFragment2 fragment;
	LoadMoreCallback2(HomeworkFragment2 homeworkfragment2) {
		super();
		fragment = homeworkfragment2;
	}

	/**
	 * The load-more animation is stopped for every outcome. On code 0, a short page marks the end:
	 * for example, 7 rows when pageSize is 20 shows the footer with fixed text and disables
	 * further loading. A null historyList shows that end state without appending. On any other
	 * code, the message is toasted and pageIndex is lowered, so the next pull asks for the same
	 * page again.
	 */
	@Override
	public void onResult(int code, String message, Object obj) {
		fragment.listView.stopLoadMore();
		if(code == 0){
			// On code 0, obj is cast to a list of TestHistory without a check.
			List<TestHistory> list = (List<TestHistory>)obj;
			if(fragment.historyList != null){
				fragment.historyList.addAll(list);
				if(list.size() < fragment.pageSize){
					fragment.listView.showFooter();
					fragment.listView.setfootText("没有更多了");
					fragment.listView.setPullLoadEnable(false);
				}
			}else{
				fragment.listView.showFooter();
				fragment.listView.setfootText("没有更多了");
				fragment.listView.setPullLoadEnable(false);
			}
			fragment.adapter.notifyDataSetChanged();
		}else{
			Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
			fragment.pageIndex--;
		}

	}

}
