/*
 * Records a send outcome on the main handler. On failure it takes the local message and marks it
 * status 2; on success it takes the server response and marks it status 1. Response IDs -1 and -2
 * show a toast and force status 2. The message is then saved, and its adapter row is refreshed
 * only when saveMessage does not return -1.
 */
package com.renlavan.ui.chat;

import android.widget.Toast;

import com.renlavan.buslogic.bean.ChatMessage;

class MessageStatusUpdater implements Runnable {
	final MessageSendCallback parent;
	private final boolean success;
	private final ChatMessage message;
	private final ChatMessage response;

	MessageStatusUpdater(MessageSendCallback parent,boolean success,ChatMessage message,ChatMessage response) {
		this.parent = parent;
		this.success = success;
		this.message = message;
		this.response = response;
	}

	@Override
	public void run() {
		ChatMessage target;
		if (!success) {
			target = this.message;
			target.setStatus(2);
		} else {
			target = this.response;
			target.setStatus(1);
		}

		if (response != null) {
			// 消息响应错误,发送失败
			if (response.getMessageID() == -1) {
				Toast.makeText(parent.activity, "\u60a8\u548c\u5bf9\u65b9\u4e0d\u662f\u597d\u53cb", Toast.LENGTH_SHORT)
						.show();
				target.setStatus(2);
			}
			// 消息响应错误,发送失败
			if (response.getMessageID() == -2) {
				Toast.makeText(parent.activity, "\u6559\u5ba4\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT)
						.show();
				target.setStatus(2);
			}
		}
		if (parent.activity.chatManager.saveMessage(target) != -1) {
			parent.activity.messageAdapter.updateMessage(target);
		}
	}
}
