/*
 * Maps the gender radio buttons to the activity's gender field: male sets 1 and female sets 2. Any
 * other checked id leaves the field unchanged.
 */
package com.renlavan.ui.user;

import android.widget.RadioGroup;

import com.renlavan.R;

class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {
	final UserInfoActivity activity;

	GenderCheckListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.male) {
			activity.gender = 1;
		} else if (checkedId == R.id.female) {
			activity.gender = 2;
		}
	}
}
