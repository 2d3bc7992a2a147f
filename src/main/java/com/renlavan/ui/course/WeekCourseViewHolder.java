/*
 * Caches a week-course row's time, room, period and action text views for WeekCourseAdapter.
 */
package com.renlavan.ui.course;

import android.widget.TextView;

class WeekCourseViewHolder {
	TextView timeView;
	TextView roomView;
	TextView periodView;
	TextView actionView;
	final WeekCourseAdapter adapter;

	WeekCourseViewHolder(WeekCourseAdapter adapter) {
		this.adapter = adapter;
	}
}
