/*
 * Caches one course row's thumbnail, name, teacher, progress bar and period views; MyCourseAdapter
 * sets it as the row's tag.
 */
package com.renlavan.ui.course;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class MyCourseViewHolder {
	ImageView thumbView;
	TextView nameView;
	TextView teacherView;
	ProgressBar progressView;
	TextView periodView;
	final MyCourseAdapter adapter;

	MyCourseViewHolder(MyCourseAdapter adapter) {
		this.adapter = adapter;
	}
}
