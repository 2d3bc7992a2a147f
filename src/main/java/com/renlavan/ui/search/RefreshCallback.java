/*
 * Handles a pull-down result for ClassActivity. It ends the refresh state, replaces the course
 * list with the new first page and rebinds it, or shows the error text on failure.
 */
package com.renlavan.ui.search;

import android.widget.Toast;

import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class RefreshCallback implements ResultCallback {
	final ClassActivity activity;


	RefreshCallback(ClassActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResult(int errorCode, String errorMsg, Object result) {
		activity.listView.stopRefresh();
		if (errorCode == 0) {
			activity.courseList = (List<SearchInfoDe>) result;
			activity.adapter = new SearchResultAdapter3(activity,
					activity.courseList);
			activity.listView.setAdapter(activity.adapter);
			// Re-enabled here because LoadMoreCallback2 turns pull-up loading off after a short
			// page.
			activity.listView.setPullLoadEnable(true);
		} else {
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
