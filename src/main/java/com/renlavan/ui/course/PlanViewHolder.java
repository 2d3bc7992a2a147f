/*
 * Keeps the toggle, description and time views of one plan row, along with the PlanListAdapter
 * that created it.
 */
package com.renlavan.ui.course;

import android.widget.TextView;
import android.widget.ToggleButton;

class PlanViewHolder {
	final PlanListAdapter adapter;
	/**
	 * @param adapter planListAdapter
	 */
	PlanViewHolder(PlanListAdapter adapter) {
		this.adapter = adapter;
	}

	ToggleButton pushSwitch;
	TextView descText;
	TextView timeText;
}
