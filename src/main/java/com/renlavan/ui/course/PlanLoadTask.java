/*
 * Requests the plan list for the current user, the fragment's timeMillis and its paging values,
 * and reports to a PlanLoadCallback.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class PlanLoadTask implements Runnable {
	final PlanListFragment fragment;

	/**
	 * @param f planListFragment
	 */
	PlanLoadTask(PlanListFragment f) {
		this.fragment = f;
	}

	@Override
	public void run() {
		fragment.planService.getTaskList(BaseApi.getUserId(),
				fragment.timeMillis, fragment.pageIndex, fragment.pageSize,
				new PlanLoadCallback(this));

	}

}
