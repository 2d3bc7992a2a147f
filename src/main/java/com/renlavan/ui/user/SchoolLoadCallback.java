/*
 * Handles one page of a school load for SchoolActivity. On result code 0 it appends the page and
 * refreshes the adapter, and an empty or null page turns off pull-to-load; any other code leaves
 * the list unchanged.
 */
package com.renlavan.ui.user;

import com.renlavan.buslogic.bean.SchoolInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class SchoolLoadCallback implements ResultCallback {
	
	final SchoolActivity activity;

	SchoolLoadCallback(SchoolActivity activity){
	    this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int resultCode, String msg, Object object) {
		// The loading dialog and the load-more spinner stop before the code is checked, so they
		// also end on failure.
		LoadingUtil.dismiss();
		activity.listView.stopLoadMore();
		if (resultCode == 0) {
			List<SchoolInfo> schools = (List<SchoolInfo>) object;
			if (schools != null) {
				activity.schools.addAll(schools);
				if (schools.size() > 0) {
					int index = activity.schools.size() - 1;
					SchoolInfo info = activity.schools.get(index);
					// The next page starts from the last loaded school's id; for example, if that
					// school has id 57, pageIndex becomes 57.
					activity.pageIndex = info.getSchool_id();
				}else {
					activity.listView.stopRefresh();
					activity.listView.setfootText("没有更多了");
					activity.listView.setPullLoadEnable(false);
				}
			}else {
				activity.listView.stopRefresh();
				activity.listView.setfootText("没有更多了");
				activity.listView.setPullLoadEnable(false);
			}
			activity.schoolAdapter.notifyDataSetChanged();
		}
	}

}
