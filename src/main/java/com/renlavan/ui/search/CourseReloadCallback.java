/*
 * Applies the result of a page-1 request and replaces the fragment's item list on success. After a
 * pull-down it also shows a completion toast, updates the refresh time and turns pull-up back on.
 * In every case it posts message 0, so the adapter is rebuilt through the handler.
 */
package com.renlavan.ui.search;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class CourseReloadCallback implements ResultCallback {
	final CourseReloadTask owner;

	CourseReloadCallback(CourseReloadTask owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int what, String info, Object obj) {
		LoadingUtil.dismiss();
		owner.owner.listView.stopRefresh();
		if (what == 0) {

			owner.owner.items = (List<ClassComInfo>) obj;
			if(owner.owner.refreshing) {
				Toast.makeText(owner.owner.getActivity(), "刷新完成", Toast.LENGTH_SHORT).show();
				owner.owner.listView.setRefreshTime(""
						+ DateFormat.format("HH:mm", System.currentTimeMillis()));
				owner.owner.refreshing = false;
				owner.owner.listView.setPullLoadEnable(true);
			}
		} else {
			Toast.makeText(owner.owner.getActivity(), info, Toast.LENGTH_SHORT).show();
		}
		// Also sent on failure, which rebuilds the adapter over the unchanged items.
		owner.owner.handler.sendEmptyMessage(0);
	}
}
