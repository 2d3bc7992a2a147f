/*
 * Completes a text send: the service's reply sets the message's status, time and id.
 * ChatManager.notifySendResult then reports and saves the message using the send callback copied
 * when this object was built.
 */
package com.renlavan.buslogic.chat;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.ChatSendCallback;
import com.quavovik.msg.SendResultListener;

class TextSendCallback implements SendResultListener {
	final ChatManager manager;
	private final ChatMessage message;
	private final ChatSendCallback sendCallback;

	TextSendCallback(ChatManager manager, ChatMessage message) {
		this.manager = manager;
		this.message = message;
		this.sendCallback = manager.sendCallback;
	}

	@Override
	public void onSent(int result, int chatId, int destType, long timestamp) {
		// 根据返回码修改消息状态
		boolean success = (result == 0);
		message.setStatus(success ? 1 : 2);
		// 后台传回来的单位是秒,需要转换成毫秒
		message.setCreateDate(timestamp * 1000l);
		message.setMessageID(chatId);

		manager.notifySendResult(success, message, sendCallback);
	}
}
