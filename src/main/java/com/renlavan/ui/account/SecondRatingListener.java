/*
 * Copies each change of the rating bar, whether from the user or from code, into
 * EvaluateActivity.attitude, so the field tracks the bar's latest value.
 */
package com.renlavan.ui.account;

import android.widget.RatingBar;

class SecondRatingListener implements RatingBar.OnRatingBarChangeListener {

	private final EvaluateActivity evaluateActivity;

	SecondRatingListener(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		evaluateActivity.attitude = rating;
	}
}
