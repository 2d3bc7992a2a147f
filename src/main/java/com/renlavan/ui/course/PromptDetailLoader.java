/*
 * Requests the current user's prompt detail through the activity's manager, and
 * PromptDetailCallback handles the reply.
 */
package com.renlavan.ui.course;

import com.renlavan.data.net.BaseApi;

class PromptDetailLoader implements Runnable {
	final CourseSetActivity activity;
	
	PromptDetailLoader(CourseSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.manager.getPromptDetail(BaseApi.getUserId(), new PromptDetailCallback(this));
	}
}
