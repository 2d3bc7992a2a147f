/*
 * Maps the checked radio button to crType 1, 2 or 3 on EvaluateActivity; any other id leaves
 * crType unchanged, so it keeps the last choice.
 */
package com.renlavan.ui.account;

import android.widget.RadioGroup;

import com.renlavan.R;

class EvaluateTypeListener implements android.widget.RadioGroup.OnCheckedChangeListener {

	private final EvaluateActivity evaluateActivity;

	EvaluateTypeListener(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.modetypeRadio) {
			evaluateActivity.crType = 1L;
		} else if (checkedId == R.id.qualitytyperao) {
			evaluateActivity.crType = 2L;
		}else if (checkedId == R.id.robottypeRadio) {
			evaluateActivity.crType = 3L;
		}
	}

}
