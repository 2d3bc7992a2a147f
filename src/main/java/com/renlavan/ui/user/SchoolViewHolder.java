/*
 * Caches a row's name TextView so SchoolAdapter skips repeated view lookups.
 */
package com.renlavan.ui.user;

import android.widget.TextView;

class SchoolViewHolder {

    final SchoolAdapter adapter;
	TextView nameView;

	SchoolViewHolder(SchoolAdapter adapter){
	    this.adapter = adapter;
	}
	
	
}
