/*
 * Runs on a new thread started by initViews or onRefresh: it resets the fragment's pageIndex to 1,
 * then requests the first page with a RefreshCallback2.
 */
package com.renlavan.ui.homework;

import com.renlavan.data.net.BaseApi;

class RefreshTask2 implements Runnable {
	final HomeworkFragment2 fragment;

	RefreshTask2(HomeworkFragment2 homeworkfragment2) {
		super();
		fragment = homeworkfragment2;
	}

	@Override
	public void run() {
		fragment.pageIndex = 1;
		fragment.api.loadTestHistory(BaseApi.getUserId(), fragment.pageIndex, fragment.pageSize, new RefreshCallback2(this));
	}

}
