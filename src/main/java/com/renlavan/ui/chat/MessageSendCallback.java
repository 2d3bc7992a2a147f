/*
 * Receives the send result for one chat message and moves the status update onto the activity's
 * main handler as a MessageStatusUpdater carrying both the original message and the response.
 */
package com.renlavan.ui.chat;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.ChatSendCallback;

class MessageSendCallback implements ChatSendCallback {
	final ChatActivity activity;
	private final ChatMessage message;

	MessageSendCallback(ChatActivity activity, ChatMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSendResult(boolean success, ChatMessage response) {
		activity.mainHandler.post(new MessageStatusUpdater(this,success,message,response));
		
	}
}
