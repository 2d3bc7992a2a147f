/*
 * Press-to-talk handler that acts only while pressToTalkButton is visible. Down starts the
 * recording UI. Move switches between cancel and send feedback depending on whether the finger is
 * inside the view. Up measures the press, resets the button, and calls stopRecording if the press
 * lasted over 300 ms and was not cancelled. Every event is consumed.
 */
package com.renlavan.ui.chat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * 按住录音的方法
 * 
 */
class VoiceTouchListener implements View.OnTouchListener {
	final ChatActivity activity;

	VoiceTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		if (activity.pressToTalkButton.getVisibility() == View.VISIBLE) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// 开始显示
				activity.startRecordingUi();
				break;
			}
			case MotionEvent.ACTION_UP: {
				// The duration runs from the original down to this up: a 250 ms press gives
				// recording false, a toast, and no stopRecording call.
				activity.recordStartTime = event.getDownTime();
				activity.recordEndTime = event.getEventTime();
				activity.recordDuration = activity.recordEndTime - activity.recordStartTime;
				if (activity.recordDuration > 300) {
					activity.recording = true;
				} else {
					activity.recording = false;
					Toast.makeText(activity, "\u8bed\u97f3\u65f6\u95f4\u592a\u77ed\uff01", Toast.LENGTH_SHORT)
							.show();
				}
				if (activity.mainHandler != null) {
					activity.mainHandler
							.removeCallbacks(activity.recordTimerTask);
				}
				activity.resetRecordButton();
				if (activity.sending == false && activity.recording == true) {
					activity.stopRecording();
				}
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				// 手指移出按钮范围时，松开即取消发送
				if (x < 0 || x > v.getWidth() || y < 0 || y > v.getHeight()) {
					// sending true marks the gesture as cancelled, which blocks stopRecording on
					// release.
					activity.sending = true;
					activity.pressToTalkButton.setText("\u677e\u5f00\u53d6\u6d88");
					activity.tipText.setText("\u677e\u5f00\u53d6\u6d88");
				} else {
					activity.sending = false;
					activity.pressToTalkButton.setText("\u677e\u5f00\u53d1\u9001");
					activity.tipText.setText("\u624b\u6307\u4e0a\u6ed1\uff0c\u53d6\u6d88\u53d1\u9001");
				}
				break;
			}
			}
		}
		return true;
	}
}
