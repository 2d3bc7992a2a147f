/*
 * Handles a load-more page for WeakPlanDeActivity. It ends the load-more animation, appends the
 * new items and refreshes the adapter, and on failure it undoes the page increment.
 */
package com.renlavan.ui.analyse;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ContentList;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

/**
 * 加载更多计划内容的结果
 */
class PlanMoreCallback implements ResultCallback {

	final WeakPlanDeActivity activity;

	PlanMoreCallback(WeakPlanDeActivity activity) {
		this.activity = activity;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int s, String msg, Object t) {
		// 停止加载
		activity.listView.stopLoadMore();

		// 刷新数据成功
		if (s == 0) {

			List<ContentList> temp = (List<ContentList>) t;
			if (temp != null) {
				activity.contentList.addAll(temp);
				// A short page means there is no more data: with pageSize 10, a page of 7 shows
				// the footer and turns off load-more, while exactly 10 leaves it on.
				if (temp.size() < activity.pageSize) {
					activity.listView.showFooter();
					activity.listView.setfootText("没有更多了");
					activity.listView.setPullLoadEnable(false);
				}
			} else {
				activity.listView.showFooter();
				activity.listView.setfootText("没有更多了");
				activity.listView.setPullLoadEnable(false);
			}
			
			activity.adapter.notifyDataSetChanged();
		} else {
			// On failure the message is toasted and the page counter is lowered again.
			Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
			activity.page--;
		}
	}
}
