/*
 * Copies each change of the agreement checkbox into the activity's agreed flag.
 */
package com.renlavan.ui.user;

import android.widget.CompoundButton;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterActivity activity;

	RegisterCheckedListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.agreed = isChecked;
	}
}
