package com.renlavan.ui.user;

import android.widget.TextView;

/**
 * Caches a city row's label so reused rows skip the view lookup.
 */
class CityHolder {
	TextView label;
	final CityActivity activity;

	CityHolder(CityActivity activity) {
		this.activity = activity;
	}
}
