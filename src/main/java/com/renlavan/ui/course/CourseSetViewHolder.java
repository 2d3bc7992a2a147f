/*
 * Caches a course-set row's date text and check box so that getView skips repeated view lookups.
 */
package com.renlavan.ui.course;

import android.widget.CheckBox;
import android.widget.TextView;

class CourseSetViewHolder {
	TextView dateView;
	CheckBox checkBox;
	final CourseSetAdapter adapter;

	CourseSetViewHolder(CourseSetAdapter adapter) {
		this.adapter = adapter;
	}
}
