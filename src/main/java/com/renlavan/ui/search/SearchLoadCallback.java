/*
 * Handles a pull-up page result for ClassListFragment2. On success it appends the rows to
 * classComments, ends paging when the page is short or the list is still null, and then notifies
 * commentAdapter. On failure it shows the message and decrements page.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SearchLoadCallback implements ResultCallback {

	final ClassListFragment2 owner;

	SearchLoadCallback(ClassListFragment2 owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int what, String info, Object obj) {
		LoadingUtil.dismiss();
		owner.listView.stopLoadMore();
		if (what == 0) {
			List<ClassComInfo> rs = (List<ClassComInfo>) obj;
			if (owner.classComments != null) {
				owner.classComments.addAll(rs);
				// With a pageSize of 10, a page of 4 rows shows the end footer and turns pull-up
				// off, while a full page leaves it on.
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
			owner.commentAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(owner.getActivity(), info, Toast.LENGTH_SHORT).show();
			owner.page--;
		}
	}
}
