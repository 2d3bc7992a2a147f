/*
 * Copies each change of the rating bar, whether from the user or from code, into
 * EvaluateActivity.strength, so the field tracks the bar's latest value.
 */
package com.renlavan.ui.account;

import android.widget.RatingBar;

class FirstRatingListener implements RatingBar.OnRatingBarChangeListener {

	private final EvaluateActivity evaluateActivity;

	FirstRatingListener(EvaluateActivity evaluateActivity) {
		this.evaluateActivity = evaluateActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		evaluateActivity.strength = rating;
	}
}
