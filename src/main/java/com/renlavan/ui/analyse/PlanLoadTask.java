/*
 * Runnable that resets the activity to page 1 and requests the first page of content for the
 * current solution, with PlanLoadCallback getting the result.
 */
package com.renlavan.ui.analyse;

import com.renlavan.data.net.BaseApi;

/**
 * 加载第一页计划内容
 */
class PlanLoadTask implements Runnable {
	final WeakPlanDeActivity activity;
	
	PlanLoadTask(WeakPlanDeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Resetting the page here lets a later load-more go on from page 2.
		activity.page = 1;
		
		activity.contentService.getContentList(BaseApi.getUserId(), 
				                               activity.solution.getSo_id(),
				                               activity.page,
                                               activity.pageSize, 
                                   new PlanLoadCallback(this));
	}
}
