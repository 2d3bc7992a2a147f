/*
 * Runs on a worker thread started by ClassListFragment2. It resets paging to 1 and requests one
 * page of comments for the fragment's class and type, with the answer delivered to
 * ListRefreshCallback.
 */
package com.renlavan.ui.search;

import com.renlavan.data.net.BaseApi;

class ListRefreshTask implements Runnable {

	final ClassListFragment2 fragment;


	ListRefreshTask(ClassListFragment2 fragment) {
		this.fragment = fragment;
	}


	@Override
	public void run() {
		fragment.page = 1;
		fragment.classService.listComparisons(BaseApi.getUserId(),
				fragment.classId, fragment.type, fragment.page,
				fragment.pageSize, new ListRefreshCallback(this));
	}
}
