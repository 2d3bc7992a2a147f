/*
 * Appends the next page of courses after a load-more request. A null page, or one shorter than the
 * activity's pageSize, marks the end: the footer text is shown and load-more is turned off. A
 * failed request toasts the message and lowers pageNo by one.
 */
package com.renlavan.ui.course;

import android.widget.Toast;

import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.callback.ResultCallback;

import java.util.List;

class MyCourseLoadMoreCallback implements ResultCallback {// 我的课程加载更多
	final MyCourseActivity activity;

	MyCourseLoadMoreCallback(MyCourseActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(int code, String message, Object data) {
		activity.listView.stopLoadMore();
		if (code == 0) {
            List<Mycourse> cours = (List<Mycourse>) data;
			if (cours != null) {
				activity.courses.addAll(cours);
				// For example, with pageSize 10, a page of 7 means no further pages remain.
				if (cours.size() < activity.pageSize) {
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
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			activity.pageNo--;
		}
	}
}
