package com.renlavan.ui.course.service;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

/**
 * Runs the class countdown, one tick per message 100. When the time runs out it alerts the user
 * according to AppGlobals.remindMode.
 */
class PromptHandler extends Handler {

	final PromptService promptService; 
	PromptHandler(final PromptService promptService) { this.promptService = promptService; }
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Each tick takes 1000 from AppGlobals.remindTimeLeft. For example, 3000 gives three ticks
		// before the alert fires.
		case 100:
			AppGlobals.remindTimeLeft -= 1000;
			System.out.println("-----------------total_time--2---"+AppGlobals.remindTimeLeft);
			// Queue the next tick on the service's handler only while time remains, so the chain
			// stops by itself at zero or below.
			if (AppGlobals.remindTimeLeft > 0) {
				Message executeWhat = promptService.handler.obtainMessage(100);
				promptService.handler.sendMessageDelayed(executeWhat, promptService.delay);
			} else {
				// Mode 1 plays the default notification sound. Mode 2 vibrates for 3.5 seconds.
				// Any other mode shows only the toast.
				if(AppGlobals.remindMode==1){//响铃
					MediaPlayer player = new MediaPlayer();  
					try {  
						// A failure to load or play the sound is caught here, so the toast below
						// is still shown.
						player.setDataSource(RenlavanApplication.getAppContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
						player.prepare();  
						player.start();  
						}catch (Exception e) {
							e.printStackTrace();
						} 
				}
				else if(AppGlobals.remindMode==2){//震动
					System.out.println("--------------common----"+AppGlobals.remindMode);
					promptService.vibrator.vibrate(3500);
				}
				Toast.makeText(RenlavanApplication.getAppContext(), "课程即将上课,同学记得按时上课哟", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		default:
			break;
		}
	}
}
