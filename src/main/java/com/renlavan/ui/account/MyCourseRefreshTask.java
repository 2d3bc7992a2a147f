/*
 * Resets the fragment to page 1 and requests that page with type argument 2, handing the result to
 * MyCourseRefreshCallback; it runs on a thread the fragment starts.
 */
package com.renlavan.ui.account;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;

final class MyCourseRefreshTask implements Runnable {

	final MyCourseListFragment courseFragment;

	MyCourseRefreshTask(MyCourseListFragment courseFragment) {
		this.courseFragment = courseFragment;
	}

	@Override
	public void run() {
		courseFragment.pageIndex = 1;
		ResultCallback callback = new MyCourseRefreshCallback(this);

		courseFragment.accountApi.getAttentionList(courseFragment.pageIndex, courseFragment.pageSize,
				BaseApi.getUserId(), 2, callback);

	}
}
