package com.renlavan.ui.user;

import android.widget.TextView;

/**
 * Caches a grade row's label so recycled rows skip findViewById.
 */
class GradeHolder {
	TextView label;
	final GradeAdapter adapter;

	GradeHolder(GradeAdapter adapter) {
		this.adapter = adapter;
	}
}
