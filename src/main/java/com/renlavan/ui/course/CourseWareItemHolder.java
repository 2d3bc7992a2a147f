/*
 * Holds the seven views of one downloaded-courseware row, so an adapter can fill name, progress,
 * status icon, percentage, size, period and selection without finding the views again. All are
 * final and set only in the constructor.
 */
package com.renlavan.ui.course;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the views of one downloaded-courseware row.
 */
class CourseWareItemHolder {
	final TextView nameText;
	final ProgressBar progressBar;
	final ImageView statusIcon;
	final TextView percentText;
	final TextView sizeText;
	final TextView periodText;
	final CheckBox checkBox;

	CourseWareItemHolder(TextView nameText, ProgressBar progressBar, ImageView statusIcon,
			TextView percentText, TextView sizeText, TextView periodText, CheckBox checkBox) {
		this.nameText = nameText;
		this.progressBar = progressBar;
		this.statusIcon = statusIcon;
		this.percentText = percentText;
		this.sizeText = sizeText;
		this.periodText = periodText;
		this.checkBox = checkBox;
	}
}
