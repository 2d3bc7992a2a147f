/*
 * Handles the outcome of sending one queued chat message. The message gets status 2 on failure or
 * 1 on success and is posted to the open ChatActivity if there is one. The callback then advances
 * MainActivity.pendingIndex and calls sendPendingMessages again until the index reaches the list
 * size, so each send starts the next one.
 */
package com.renlavan.ui.home;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.ChatSendCallback;
import com.renlavan.ui.chat.ChatActivity;

import java.util.List;

class MessageSendCallback implements ChatSendCallback {
	private final ChatMessage message;
	private final List list;
	final MainActivity activity;
	MessageSendCallback(MainActivity mainActivity,ChatMessage chatMessage,List pending){
		this.activity = mainActivity;
		this.message = chatMessage;
		this.list = pending;
		}

	@Override
	public void onSendResult(boolean result, ChatMessage chatMessage) {
		if(!result){
			// On failure the message held here replaces the one passed back before its status is
			// set.
			chatMessage = message;
			chatMessage.setStatus(2);
		}
		else{
			chatMessage.setStatus(1);
		}
		if (ChatActivity.instance != null) {
			ChatActivity.instance.postMessage(chatMessage);
		}
		MainActivity main_index = activity;
		main_index.pendingIndex = (1 + main_index.pendingIndex);

		if (activity.pendingIndex >= list.size())
			return;
		activity.sendPendingMessages(list);
	}
}
