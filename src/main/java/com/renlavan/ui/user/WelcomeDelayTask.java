/*
 * Waits 500 ms on its own thread, then sends message 0 to the activity's handler. An interruption
 * skips the message.
 */
package com.renlavan.ui.user;

class WelcomeDelayTask implements Runnable {
	final WelcomeActivity activity;

	WelcomeDelayTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
			this.activity.handler.sendEmptyMessage(0);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
