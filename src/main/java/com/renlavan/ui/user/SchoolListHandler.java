/*
 * Handles the school list results on the main thread.
 */
package com.renlavan.ui.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renlavan.buslogic.bean.SchoolInfo;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

/**
 * Shows the schools LoadSchoolTask loaded (what 0) in place of the old list, or the error message.
 */
class SchoolListHandler extends Handler {

	final SchoolActivity activity;

	SchoolListHandler(SchoolActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// Done on every answer, success or failure, so the spinner and pull-to-refresh never stay
		// stuck.
		LoadingUtil.dismiss();
		activity.listView.stopRefresh();
		activity.refreshing = false;
		if (msg.what == 0) {
			List<SchoolInfo> schools = (List<SchoolInfo>) msg.obj;
			// Replaces rather than appends. A null list on success leaves an empty list.
			activity.schools.clear();
			if (schools != null) {
				activity.schools.addAll(schools);
			}
			// For example, if the last school has id 57, the next page request starts from 57. An
			// empty page leaves pageIndex as it was.
			if (activity.schools.size() > 0) {
				// The last school's id is the cursor for the next page, as in SchoolLoadCallback.
				activity.pageIndex = activity.schools.get(activity.schools.size() - 1).getSchool_id();
			}
			activity.onSchoolsLoaded();
		} else {
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
