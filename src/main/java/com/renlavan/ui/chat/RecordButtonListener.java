/*
 * Toggles recording. The first click resets the elapsed counters, shows the timer, starts
 * recording and schedules RecordTimerTask one second later. The next click stops recording and
 * returns the video path and the seconds counter with result code 3.
 */
package com.renlavan.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RecordButtonListener implements View.OnClickListener {
	final MCamera camera;
	RecordButtonListener(MCamera camera) {
		this.camera = camera;
	}
	
	@Override
	public void onClick(View v) {
		if (!camera.recording) {
			camera.seconds=0;
			camera.minutes=0;
			camera.hours=0;
			camera.timerText.setVisibility(View.VISIBLE);
			// Must be true before the task runs, or RecordTimerTask stops rescheduling itself.
			camera.timerRunning = true;
			camera.startRecording();
			camera.handler.postDelayed(camera.timerTask, 1000);
			camera.showTip("");
		} else {
			camera.timerRunning = false;
			camera.stopRecording();
			String videoPath = camera.getVideoPath();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("videoPath", videoPath);
			bundle.putInt("second", camera.seconds);
			intent.putExtras(bundle);
			camera.setResult(3, intent);
			camera.finish();
		}
	}

}
