/*
 * Main-thread handler for WeaknessFragment that redraws the grouped list on message 0 and ignores
 * other codes.
 */
package com.renlavan.ui.analyse;

import android.os.Handler;
import android.os.Message;

/**
 * 显示所有的弱点类型分组
 */
class WeaknessLoadHandler extends Handler {
	final WeaknessFragment fragment;
	
	WeaknessLoadHandler(WeaknessFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				fragment.showWeaknessGroups();
				break;
			default:
				break;
		}
	}
}
