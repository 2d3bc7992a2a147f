/*
 * Holds the three child views that ActionListAdapter binds each time a row is reused. They are
 * found once, when the row is first inflated.
 */
package com.renlavan.ui.action;

import android.widget.ImageView;
import android.widget.TextView;

class ActionViewHolder {
	
	final ActionListAdapter adapter;
	
	ImageView thumbView;
	
	TextView timeView;
	
	TextView profileView;
	
	ActionViewHolder(ActionListAdapter other) {
		adapter = other;
	}

}
