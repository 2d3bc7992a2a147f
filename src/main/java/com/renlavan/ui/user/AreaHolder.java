package com.renlavan.ui.user;

import android.widget.TextView;

/**
 * Caches an area row's label so reused rows skip the view lookup.
 */
class AreaHolder {
	TextView label;
	final AreaActivity activity;

	AreaHolder(AreaActivity activity) {
		this.activity = activity;
	}
}
