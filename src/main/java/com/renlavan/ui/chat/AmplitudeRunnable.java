/*
 * Reads the recorder's amplitude, then schedules the activity's hideTipTask on its handler 300 ms
 * later.
 */
package com.renlavan.ui.chat;

class AmplitudeRunnable implements Runnable {
	final ChatActivity activity;

	AmplitudeRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.audioRecorder.getAmplitude();
		activity.handler.postDelayed(activity.hideTipTask, 300);
	}
}
