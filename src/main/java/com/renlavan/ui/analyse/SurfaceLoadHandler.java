/*
 * Main-thread handler for WeaknessSurfaceFragment that rebuilds the list on message 0 and ignores
 * every other message code.
 */
package com.renlavan.ui.analyse;

import android.os.Handler;
import android.os.Message;

/**
 * 显示所有的弱点面
 */
class SurfaceLoadHandler extends Handler {
    final WeaknessSurfaceFragment fragment;
	
	SurfaceLoadHandler(WeaknessSurfaceFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				fragment.showSurfaces();
				break;
				
			default:
				break;
		}
	}
}
