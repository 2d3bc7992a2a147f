/*
 * Handles the result of a pull-up page request. On success it appends the rows to the fragment's
 * items and ends paging once a page comes back short; on failure it shows the message and restores
 * pageIndex.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class CourseLoadMoreCallback implements  ResultCallback {

	final CourseListFragment owner;
	CourseLoadMoreCallback(CourseListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int what, String info, Object obj) {
		LoadingUtil.dismiss();
		owner.listView.stopLoadMore();
		if (what == 0) {
			@SuppressWarnings("unchecked")
			List<ClassComInfo> rs = (List<ClassComInfo>) obj;
			if (owner.items != null) {
				owner.items.addAll(rs);
				// With pageSize 10, a page of 4 rows shows the end footer and turns pull-up off,
				// while a full page of 10 leaves it on.
				if (rs.size() < owner.pageSize) {
					owner.listView.showFooter();
					owner.listView.setfootText("没有更多了");
					owner.listView.setPullLoadEnable(false);
				}
			} else {
				owner.listView.showFooter();
				owner.listView.setfootText("没有更多了");
				owner.listView.setPullLoadEnable(false);
			}
			owner.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(owner.getActivity(), info, Toast.LENGTH_SHORT).show();
			owner.pageIndex--;
		}
	}

	


}
