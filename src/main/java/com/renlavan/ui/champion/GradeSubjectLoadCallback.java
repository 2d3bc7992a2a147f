/*
 * Stores the paper id returned for the chosen grade and subject only on success, then always posts
 * message 2, so the analysis screen opens even after a failed lookup.
 */
package com.renlavan.ui.champion;

import com.renlavan.buslogic.callback.ResultCallback;

class GradeSubjectLoadCallback implements ResultCallback{
	final GradeSubjectLoadTask task;
	
	GradeSubjectLoadCallback(GradeSubjectLoadTask task){
		this.task = task;
	}
	
	@Override
	public void onResult(int code, String message, Object obj) {
		if(code ==0){
			task.owner.defaultWkId = (Integer)obj;
		}
		task.owner.handler.sendEmptyMessage(2);
		
	}
	
}
