/*
 * Finishes an audio send: the message service's reply is written onto the upload task's message,
 * which is then handed to ChatManager.notifySendResult.
 */
package com.renlavan.buslogic.chat;

import com.quavovik.msg.SendResultListener;

class AudioSendCallback implements SendResultListener {
	final AudioUploadListener listener;

	AudioSendCallback(AudioUploadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSent(int ret, int chatId, int sequence, long timestamp) {
		boolean success = (ret == 0);
		listener.task.message
				.setStatus(success ? 1 : 2);
		listener.task.message.setMessageID(chatId);
		listener.task.message.setSequence(sequence);
		// The server sends time in seconds, and multiplying by 1000 gives milliseconds, e.g. 12
		// becomes 12000.
		listener.task.message.setCreateDate(timestamp * 1000l);

		listener.task.manager.notifySendResult(success, listener.task.message, listener.task.sendCallback);
	}
}
