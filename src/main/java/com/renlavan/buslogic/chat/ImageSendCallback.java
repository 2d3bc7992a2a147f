/*
 * Finishes an image send: the message service's reply becomes the status, id, sequence and
 * creation time of the task's message, which then goes to ChatManager.notifySendResult.
 */
package com.renlavan.buslogic.chat;

import com.quavovik.msg.SendResultListener;

class ImageSendCallback implements SendResultListener {
	final ImageUploadListener listener;

	ImageSendCallback(ImageUploadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSent(int ret, int chatId, int sequence, long timestamp) {
		// A ret of 0 means success and status 1; anything else gives status 2.
		boolean success = (ret == 0);
		listener.task.message
				.setStatus(success ? 1 : 2);
		listener.task.message.setMessageID(chatId);
		listener.task.message.setSequence(sequence);
		listener.task.message.setCreateDate(timestamp * 1000l);

		listener.task.manager.notifySendResult(success, listener.task.message, listener.task.sendCallback);
	}
}
