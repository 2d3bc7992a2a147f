/*
 * Holds four text views of one row, plus the CourseListAdapter passed in.
 */
package com.renlavan.ui.course;

import android.widget.TextView;

class TextViewHolder {
	TextView nameText;
	TextView countText;
	TextView priceText;
	TextView periodText;
	final CourseListAdapter owner;

	TextViewHolder(CourseListAdapter owner) {
		this.owner = owner;
	}
	
}
