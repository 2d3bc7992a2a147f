/*
 * Handles voice recording messages for ChatActivity, reading and writing its recording fields
 * directly.
 */
package com.renlavan.ui.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ChatMessage;

import java.io.File;

class VoiceRecordHandler extends Handler {
	final ChatActivity activity;

	VoiceRecordHandler(ChatActivity chatactivity) {
		super();
		activity = chatactivity;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		default:
			break;

		// When what is 0 and recording is set, a new audio file is created. If creation returns a
		// path, that path is passed to startAudioPlayback.
		case 0:
			if (activity.recording) {
				activity.pendingAudioPath = activity.createAudioFile();
				if (activity.pendingAudioPath != null)
					activity.startAudioPlayback(activity.pendingAudioPath);
			}
			break;

		case 1:
			// When what is 1, a recording of 1 to 60 seconds is sent as an audio message whose
			// content is the file path. Any length outside that range shows a toast and deletes
			// the file instead, so 61 seconds is rejected.
			if (activity.recordSeconds > 0 && activity.recordSeconds <= 60) {
				ChatMessage lchatmessage = new ChatMessage();
				lchatmessage.setContent(activity.pendingAudioPath);
				lchatmessage
						.setMsgtype(ChatMessage.MSG_TYPE_AUDIO);
				lchatmessage.setUserName(activity.userName);
				lchatmessage.setTimeLen(activity.recordSeconds);
				activity.sendMessage(lchatmessage, false);
			} else {
				Toast.makeText(activity, "语音时间不符合", Toast.LENGTH_SHORT).show();
				// pendingAudioPath is checked for null here, because new File(null) throws
				// NullPointerException.
				if (activity.pendingAudioPath != null)
					new File(activity.pendingAudioPath).delete();
			}
			break;
		}
	}
}
