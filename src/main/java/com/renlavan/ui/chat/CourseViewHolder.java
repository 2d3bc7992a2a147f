/*
 * Caches the avatar and name views of one course row, plus the adapter that created it.
 */
package com.renlavan.ui.chat;

import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class CourseViewHolder {
	CircleImageView avatar;
	TextView nameText;
	final CourseListAdapter adapter;

	CourseViewHolder(CourseListAdapter coursListAdapter) {
		super();
		adapter = coursListAdapter;
	}
}
