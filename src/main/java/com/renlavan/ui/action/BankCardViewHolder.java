/*
 * Holds the name and number views that BankCardAdapter binds each time a row is reused.
 */
package com.renlavan.ui.action;

import android.widget.TextView;

class BankCardViewHolder {
	
	final BankCardAdapter adapter;
	
	TextView nameView;
	
	TextView numberView;
	
	BankCardViewHolder(BankCardAdapter other) {
		adapter = other;
	}
	
}
