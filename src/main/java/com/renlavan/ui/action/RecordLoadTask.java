/*
 * Runnable that fills ChallengeRecordActivity's shared param with user id, page, page size,
 * subject and grade, then requests that page of PK records for RefreshResultCallback.
 */
package com.renlavan.ui.action;

import com.renlavan.data.net.BaseApi;

class RecordLoadTask implements Runnable {
	final ChallengeRecordActivity activity;
	
	RecordLoadTask(ChallengeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.param.setUserId(BaseApi.getUserId());
		activity.param.setPage(activity.page);
		activity.param.setPageSize(activity.pageSize);
		activity.param.setSubjectId(activity.info.getSubject_id());
		activity.param.setGradeId(activity.info.getGrade_id());
		activity.service.listPkRecords(activity.param, new RefreshResultCallback(this));
	}

}
