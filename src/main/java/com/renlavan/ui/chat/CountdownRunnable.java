/*
 * Ticks once a second on the activity's main handler and counts recordSeconds toward a 60-second
 * cap. From second 50 it swaps the record icon for a countdown. At 60 it resets the button and
 * stops the recording as a full-length clip.
 */
package com.renlavan.ui.chat;

import android.view.View;

class CountdownRunnable implements Runnable {
	final ChatActivity activity;

	CountdownRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		if (activity.recordSeconds < 50) {
			activity.mainHandler.postDelayed(this, 1000);
			activity.recordSeconds++;

		} else if (activity.recordSeconds >= 50 && activity.recordSeconds < 60) {
			activity.recordIcon.setVisibility(View.GONE);

			activity.slideHintText.setVisibility(View.VISIBLE);
			// At recordSeconds 50 this shows 10, and at 59 it shows 1.
			activity.slideHintText.setText((60 - activity.recordSeconds) + "");

			activity.mainHandler.postDelayed(this, 1000);
			activity.recordSeconds++;
		} else if (activity.recordSeconds == 60) {

			activity.recordDuration = 60000L;
			// Setting recording here leaves the check below depending only on sending.
			activity.recording = true;
			activity.resetRecordButton();
			activity.mainHandler.removeCallbacks(this);
			if (activity.sending == false && activity.recording == true) {
				activity.stopRecording();
			}

		}

	}
}
