/*
 * Caches a resume row's start, end, school and achievement text views for TeaResumeAdapter.
 */
package com.renlavan.ui.course;

import android.widget.TextView;

class TeaResumeViewHolder{
	TextView startView;
	TextView endView;
	TextView schoolView;
	TextView achievementView;
	final TeaResumeAdapter adapter;

	TeaResumeViewHolder(TeaResumeAdapter adapter) {
		this.adapter = adapter;
	}
}
