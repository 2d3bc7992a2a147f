/*
 * Requests the first page of actions. Setting page back to 1 means the next load-more asks for
 * page 2 again, even after a refresh.
 */
package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class ActionListLoadTask implements Runnable {
	
	final ActionListFragment fragment;
	
	ActionListLoadTask(ActionListFragment other) {
		fragment = other;
	}

	@Override
	public void run() {
		fragment.page = 1;
		fragment.actionService.getActionList(BaseApi.getUserId(), fragment.page, fragment.pageSize, 1, new ActionListLoadCallback(this));	
	}

}
