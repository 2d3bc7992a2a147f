/*
 * Keeps the looked-up views of one course-ware row so that recycled rows skip findViewById, along
 * with the adapter that created it.
 */
package com.renlavan.ui.course;

import android.widget.ImageView;
import android.widget.TextView;

class CourseWareViewHolder {
	final CourseWareAdapter2 adapter;

	/**
	 * @param adapter  courseWareAdapter
	 */
	CourseWareViewHolder(CourseWareAdapter2 adapter) {
		this.adapter = adapter;
	}

	ImageView statusIcon;
	ImageView downloadIcon;
	ImageView playIcon;
	TextView periodText;
	TextView nameText;
}
