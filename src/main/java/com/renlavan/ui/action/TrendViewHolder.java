/*
 * Holds the title, subtitle and change views that TrendAdapter reuses across rows.
 */
package com.renlavan.ui.action;

import android.widget.TextView;

class TrendViewHolder {
	
	final TrendAdapter adapter;
	
	TextView titleView;
	
	TextView subtitleView;
	
	TextView changeView;
	
	TrendViewHolder(TrendAdapter other) {
		adapter = other;
	}
	
}
