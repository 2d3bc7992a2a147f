/*
 * Handles a first-page reply. It dismisses the loading indicator and stops the list refresh, then
 * either replaces the course list on code 0 or toasts the message. It always posts 100 so that
 * MyCourseHandler calls refreshList.
 */
package com.renlavan.ui.course;

import android.text.format.DateFormat;
import android.widget.Toast;

import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class MyCourseRefreshCallback implements ResultCallback {
	final MyCourseLoader loader;

	MyCourseRefreshCallback(MyCourseLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onResult(int code, String message, Object data) {
		LoadingUtil.dismiss();
		loader.activity.listView.stopRefresh();
        if(code==0){
        	loader.activity.courses = (List<Mycourse>) data;
        	// When isRefreshing is set, the refresh time is stamped as HH:mm, the flag is cleared
        	// and load-more is turned back on, undoing an end-of-list state set by
        	// MyCourseLoadMoreCallback.
        	if (loader.activity.isRefreshing) {
				loader.activity.listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
				loader.activity.isRefreshing = false;
				loader.activity.listView.setPullLoadEnable(true);
			}
        }else{
        	Toast.makeText(loader.activity, message, Toast.LENGTH_SHORT).show();
        }
        loader.activity.handler.sendEmptyMessage(100);
	}
}
