/*
 * Runs on a worker thread. It restarts school paging and posts the service's answer to
 * SchoolActivity's handler.
 */
package com.renlavan.ui.user;

/**
 * Loads the first page of schools for SchoolActivity's keyword; SchoolListHandler shows them.
 */
class LoadSchoolTask implements Runnable {

	final SchoolActivity activity;

	LoadSchoolTask(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Reset before the request, so this task always asks for the first page whatever was paged
		// before.
		activity.pageIndex = 0;
		// The message's what is the result code. obj carries the data on code 0 and the error
		// message otherwise, which is the split SchoolListHandler expects.
		activity.network.searchUsers(activity.keyword, activity.pageIndex, (code, msg, data) ->
				activity.handler.obtainMessage(code, code == 0 ? data : msg).sendToTarget());
	}
}
