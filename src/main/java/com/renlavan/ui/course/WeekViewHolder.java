/*
 * Keeps one weekday row's name text and icon so that recycled rows skip lookups, along with the
 * adapter that created it.
 */
package com.renlavan.ui.course;

import android.widget.ImageView;
import android.widget.TextView;

class WeekViewHolder {
	TextView nameText;
	ImageView iconView;

	final WeekAdapter adapter;

	/**
	 * @param adapter  weekAdapter
	 */
	WeekViewHolder(WeekAdapter adapter) {
		this.adapter = adapter;
	}
}
