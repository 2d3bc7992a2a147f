/*
 * Copies a toggle's checked state into the global planRemindOn flag, which
 * PlanListFragment.onClick reads. A ToggleButton changes its checked state before its click
 * listener runs, so the flag already holds the new state when onClick reads it.
 */
package com.renlavan.ui.course;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.renlavan.buslogic.util.AppGlobals;

class PlanCheckListener implements OnCheckedChangeListener {
	final PlanListAdapter adapter;
	/**
	 * @param adapter planListAdapter
	 */
	PlanCheckListener(PlanListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppGlobals.planRemindOn = isChecked;
	}
}
