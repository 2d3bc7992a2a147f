/*
 * Holds one address row's label view, together with its owning activity.
 */
package com.renlavan.ui.user;

import android.widget.TextView;

class AddressHolder {
	TextView label;
	final AddressInfoActivity activity;

	AddressHolder(AddressInfoActivity activity) {
		this.activity = activity;
	}
}
