/*
 * Full reload of the solution list: it resets the fragment's page to 1 and requests that first
 * page, handing the reply to RefreshResultCallback.
 */
package com.renlavan.ui.analyse;

import com.renlavan.data.net.BaseApi;

class SolutionRefreshTask implements Runnable {
    final SolutionListFragment fragment;

	SolutionRefreshTask(SolutionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.page = 1;
		fragment.solutionService.getSolutions(BaseApi.getUserId(), fragment.page, fragment.pageSize,
				new RefreshResultCallback(this));
	}
}
