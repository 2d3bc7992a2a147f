/*
 * Handles the first page of course search results for ClassActivity. It dismisses the loading
 * indicator, then either tells the activity's handler about an empty result with message 100 or
 * shows the courses through a new SearchResultAdapter3. On failure it shows the error text.
 */
package com.renlavan.ui.search;

import android.os.Message;
import android.widget.Toast;

import com.renlavan.buslogic.bean.SearchInfoDe;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class InitialLoadCallback implements ResultCallback {
	final ClassActivity activity;


	InitialLoadCallback(ClassActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResult(int errorCode, String errorMsg, Object result) {
		LoadingUtil.dismiss();
		// Success requires code 0. A list of size 0 is reported to the handler instead of being
		// bound.
		if (errorCode == 0) {
			activity.courseList = (List<SearchInfoDe>) result;
			if (activity.courseList.size() < 1) {
				Message message = new Message();
				message.what = 100;
				activity.handler.sendMessage(message);
			} else {
				activity.adapter = new SearchResultAdapter3(activity,
						activity.courseList);
				activity.listView.setAdapter(activity.adapter);
			}
		} else {
			Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
