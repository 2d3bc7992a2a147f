/*
 * Builds a typed-in submission from the activity's state and submits it. It sets the user id, type
 * 2, the chosen textbook, grade and subject ids, and the name and description typed into the
 * inputs. The two text inputs are read at run time, so they hold whatever was typed when this work
 * starts.
 */
package com.renlavan.ui.analyse;

import com.renlavan.data.net.BaseApi;

class SubmitWeakRunnable implements Runnable{

	final EditWeakActivity activity;
	
	SubmitWeakRunnable(EditWeakActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.inputParameter.setUserId(BaseApi.getUserId());
		activity.inputParameter.setWeakType(2);
		// textbookId is sent in the zone field.
		activity.inputParameter.setZone(activity.textbookId);
		activity.inputParameter.setGrade(activity.gradeId);
		activity.inputParameter.setSibjectId(activity.subjectId);
		activity.inputParameter.setWeakname(activity.nameInput.getText().toString());
		activity.inputParameter.setWeakdescript(activity.contentInput.getText().toString());
		activity.userManager.addWeakness(activity.inputParameter, new SubmitWeakCallback(this));
	}
	
	
}
