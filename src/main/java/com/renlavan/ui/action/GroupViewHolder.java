/*
 * Caches a group row's grade, subject and streak views as the row's tag.
 */
package com.renlavan.ui.action;

import android.widget.TextView;

class GroupViewHolder {
	TextView gradeText;
	TextView subjectText;
	TextView straightText;
	final ChallengeGroupAdapter adapter;
	
	GroupViewHolder(ChallengeGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
