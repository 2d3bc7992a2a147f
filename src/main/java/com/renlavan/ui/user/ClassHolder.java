package com.renlavan.ui.user;

import android.widget.TextView;

/**
 * Caches a class row's label so recycled rows skip findViewById.
 */
class ClassHolder {
	TextView label;
	final ClassAdapter adapter;

	ClassHolder(ClassAdapter adapter) {
		this.adapter = adapter;
	}
}
