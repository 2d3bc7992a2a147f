/*
 * Single-method listener that receives the clicked view together with its ChatEventCode.
 */
package com.renlavan.buslogic.chat2;

import android.view.View;

/**
 *	Chat中的控件响应监听器
 */
public interface ChatMenuListener {
	void onMenuClick(View v, ChatEventCode code);
}
