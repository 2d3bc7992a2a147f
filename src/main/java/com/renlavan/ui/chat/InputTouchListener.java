/*
 * Touch listener on the input field that forces the soft keyboard to show and hides the emotion
 * panel when that request returns false.
 */
package com.renlavan.ui.chat;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputTouchListener implements View.OnTouchListener {
	final ChatActivity activity;

	InputTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
			if (activity.inputManager.showSoftInput(view,
					InputMethodManager.SHOW_FORCED)) {
			} else {
				// 这里表示已经在显示了
				activity.emotionPanel.setVisibility(View.GONE);
			}
		// Returning false leaves the touch unconsumed, so the field still handles it normally.
		return false;
	}
}
