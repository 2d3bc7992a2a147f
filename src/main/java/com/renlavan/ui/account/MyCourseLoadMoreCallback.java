/*
 * Appends a load-more page to the fragment's courses on success. When the page is short, or
 * courses is null, it shows the end-of-list footer and disables load-more. On failure it shows the
 * server message and steps pageIndex back.
 */
package com.renlavan.ui.account;

import android.widget.Toast;

import com.renlavan.buslogic.bean.AttentionInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

final class MyCourseLoadMoreCallback implements ResultCallback {

	private final MyCourseListFragment courseFragment;

	MyCourseLoadMoreCallback(MyCourseListFragment courseFragment) {
		this.courseFragment = courseFragment;
	}

	@Override
	public void onResult(int state, String strResult, Object result) {
		// 取消进度条显示
		LoadingUtil.dismiss();
		courseFragment.listView.stopLoadMore();
		if (state == 0) {
			// 加载成功
			@SuppressWarnings("unchecked")
			List<AttentionInfo> list = (List<AttentionInfo>) result;
			if (courseFragment.courses != null) {
				courseFragment.courses.addAll(list);
				// A page of 4 rows with pageSize 10 means the server has no more rows, so further
				// pulls are stopped.
				if (list.size() < courseFragment.pageSize) {
					// 显示加载到底的提示，禁止上拉加载更多的功能
					courseFragment.listView.showFooter();
					courseFragment.listView.setfootText("没有更多了");
					courseFragment.listView.setPullLoadEnable(false);
				}
			} else {
				// 显示加载到底的提示，禁止上拉加载更多的功能
				courseFragment.listView.showFooter();
				courseFragment.listView.setfootText("没有更多了");
				courseFragment.listView.setPullLoadEnable(false);
			}
			courseFragment.adapter.notifyDataSetChanged();
		} else {
			// 提示加载失败
			Toast.makeText(courseFragment.getActivity(), strResult, Toast.LENGTH_SHORT).show();
			// Undoes the increment from onLoadMore, so the same page is asked for next time.
			courseFragment.pageIndex--;
		}
	}
}
