/*
 * Counts down to a course start on the fragment's countdown view. Each tick rewrites the view with
 * the fragment's formatDuration text for the remaining milliseconds, and the view is set to
 * 00:00:00 when the timer finishes.
 */
package com.renlavan.ui.home;

import android.os.CountDownTimer;

class CourseCountDownTimer extends CountDownTimer {
	final HomeFragment homeFragment;
	public CourseCountDownTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.homeFragment = homeFragment;
	}

	@Override
	public void onFinish() {
		this.homeFragment.countdownView.setText("00:00:00");
	}

	@Override
	public void onTick(long millisUntilFinished) {
		String time = this.homeFragment.formatDuration(millisUntilFinished);
		this.homeFragment.countdownView.setText(time);
	}
}
