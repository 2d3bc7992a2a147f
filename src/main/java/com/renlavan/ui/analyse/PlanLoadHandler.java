/*
 * Main-thread handler for WeakPlanDeActivity: message 0 builds the list adapter, and message -1
 * raises readyState by 1000 and posts itself again after resultDelay.
 */
package com.renlavan.ui.analyse;

import android.os.Handler;
import android.os.Message;

/**
 * 显示计划内容，并处理延时消息
 */
class PlanLoadHandler extends Handler {
	final WeakPlanDeActivity activity;
	
	PlanLoadHandler(WeakPlanDeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:{
			activity.initAdapter();
		    break;
		 }

		case -1:{
			activity.readyState += 1000;
			// If readyState starts at 0, it goes to 1000, 2000 and then 3000, where the re-posting
			// stops, so the chain is handled three times.
			if(activity.readyState < 3000){
				Message delay = activity.handler.obtainMessage(-1);
				activity.handler.sendMessageDelayed(delay, activity.resultDelay);
			}

			break;
		}
		}//end switch
	}
}
