/*
 * A started service that counts the class reminder down with a message that repeats every delay
 * milliseconds. PromptHandler handles the message and can use the vibrator.
 */
package com.renlavan.ui.course.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;

/**
 * Counts AppGlobals.remindTimeLeft down once a second through PromptHandler, which alerts the user
 * when it reaches zero.
 */
public class PromptService extends Service {
	/**
	 * The interval in milliseconds between ticks.
	 */
	int delay = 1000;
	Handler handler = new PromptHandler(this);
	Vibrator vibrator;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start first clears any pending message 100, so starting twice still leaves a single
		// tick pending, not two counting at once.
		handler.removeMessages(100);
		handler.sendMessageDelayed(handler.obtainMessage(100), delay);
		return super.onStartCommand(intent, flags, startId);
	}
}
