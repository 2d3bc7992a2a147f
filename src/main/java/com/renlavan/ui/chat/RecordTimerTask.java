/*
 * Advances the recording clock once a second while timerRunning is set. It reposts itself through
 * the camera's handler and rolls 60 seconds into a minute and 60 minutes into an hour.
 */
package com.renlavan.ui.chat;

class RecordTimerTask implements Runnable {
	final MCamera camera;

	RecordTimerTask(MCamera camera) {
		this.camera = camera;
	}

	@Override
	public void run() {
		if(camera.timerRunning){
		camera.handler.postDelayed(this,1000);
		camera.seconds++;
		if(camera.seconds >= 60){
			camera.minutes++;
			// Example: seconds reaching 60 increments minutes and resets seconds to 0.
			camera.seconds = camera.seconds%60;
		}
		if(camera.minutes >= 60){
			camera.hours ++;
			camera.minutes = camera.minutes%60;
		}
			camera.timerText.setText(camera.formatTime(camera.hours)+":"+camera.formatTime(camera.minutes)+":"+camera.formatTime(camera.seconds));
	     }
	}
}
