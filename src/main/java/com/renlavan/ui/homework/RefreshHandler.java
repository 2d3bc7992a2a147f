/*
 * Forwards message 100 to the fragment's showList on this handler's looper thread and ignores
 * every other message code.
 */
package com.renlavan.ui.homework;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{
	final HomeworkFragment2 fragment;
	RefreshHandler(HomeworkFragment2 fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 100:
				fragment.showList();
				break;
		}
	}
}
