/*
 * Runnable that stores a chat message through the activity's chatManager, and updates that message
 * in the adapter only when saveMessage does not return -1.
 */
package com.renlavan.ui.chat;

import com.renlavan.buslogic.bean.ChatMessage;

class ChatMessageSender implements Runnable {
	final ChatActivity activity;
	private final ChatMessage message;

	ChatMessageSender(ChatActivity activity,ChatMessage message) {
		this.activity = activity;
		this.message=message;
	}

	@Override
	public void run() {
		if(activity.chatManager.saveMessage(message)!= -1L){
			System.out.println("shaxin");
			activity.messageAdapter.updateMessage(message);
		}
	}
}
