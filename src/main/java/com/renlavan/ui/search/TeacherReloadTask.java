/*
 * Requests page 1 of the fragment's list, first resetting pageIndex so that later pull-ups count
 * on from 1.
 */
package com.renlavan.ui.search;

import com.renlavan.data.net.BaseApi;

class TeacherReloadTask implements Runnable {
	final TeacherListFragment owner;

	TeacherReloadTask(TeacherListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.pageIndex = 1;
		owner.dataService.listComparisons(BaseApi.getUserId(),owner.crId, owner.type, owner.pageIndex,
				owner.pageSize, new TeacherReloadCallback(this));
	}
}
