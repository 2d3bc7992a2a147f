/*
 * Takes the next course's countdown info, works out how many milliseconds remain until it starts,
 * and sets the title text and clickability of the countdown view. A CourseCountDownTimer is
 * started only when the start is less than one day away. A start time of 0 marks the countdown
 * unclickable and leaves timeToClass at its previous value.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.bean.CountDownInfo;
import com.renlavan.buslogic.callback.ResultCallback;

class CourseCountdownCallback implements ResultCallback {

	final LoadCountdownTask task;

	CourseCountdownCallback(LoadCountdownTask task) {
		this.task = task;
	}

	@Override
	public void onResult(int code, String message, Object result) {
		if (code == 0) {
			this.task.homeFragment.countDownInfo = (CountDownInfo) result;
			String startTime = this.task.homeFragment.countDownInfo.getStart_time()
					+ "";
			System.out.println("-----------time-----" + startTime);
			if (this.task.homeFragment.countDownInfo.getStart_time() == 0L) {
				this.task.homeFragment.countdownView.setClickable(false);
			} else {
				this.task.homeFragment.countdownView.setClickable(true);
				// The start time is compared with System.currentTimeMillis(), so it is treated as
				// epoch milliseconds. A start already in the past gives a negative value, which
				// falls to the no-course branch below.
				long timeleng = this.task.homeFragment.countDownInfo.getStart_time()
						- System.currentTimeMillis();
				System.out.println("timeLeng--" + timeleng);
				this.task.homeFragment.timeToClass = timeleng;
			}
			// Cr_name and teacher name are compared with equals, so both must be non-null. If
			// either is empty, the no-course title is shown.
			if (this.task.homeFragment.countDownInfo.getCr_name().equals("")
					|| (this.task.homeFragment.countDownInfo.getTeacher_name()
							.equals(""))) {
				this.task.homeFragment.titleView.setText("暂无课程");
			} else {
				this.task.homeFragment.titleView
						.setText(this.task.homeFragment.countDownInfo.getCr_name());
			}
			// the countdown only runs for a course starting within the next 24 hours
			if (this.task.homeFragment.timeToClass > 0L
					&& this.task.homeFragment.timeToClass <= 86400000L) {
				// For example, a start 90 minutes away gives timeToClass 5400000, and the timer
				// ticks every 1000 ms over that span.
				this.task.homeFragment.countDownTimer = new CourseCountDownTimer(
						this.task.homeFragment, this.task.homeFragment.timeToClass, 1000L);
				this.task.homeFragment.countDownTimer.start();
			} else {
				this.task.homeFragment.countdownView.setText("00:00:00");
				this.task.homeFragment.titleView.setText("暂无课程");
				this.task.homeFragment.countdownView.setClickable(false);
			}
		}
	}
}
