/*
 * Caches the views of one child row, an icon and four text fields, so recycled rows skip lookups.
 */
package com.renlavan.ui.analyse;

import android.widget.ImageView;
import android.widget.TextView;

class WeaknessChildViewHolder {

	final WeaknessExpandableAdapter adapter;

	ImageView icon;
	TextView contentText,typeText,stateText,timeText;

	WeaknessChildViewHolder(WeaknessExpandableAdapter adapter) {
		this.adapter = adapter;
	}
}
