/*
 * Finishes a video send: the message service's reply sets the status, id, sequence and time of the
 * upload task's message before ChatManager.notifySendResult reports it.
 */
package com.renlavan.buslogic.chat;

import com.quavovik.msg.SendResultListener;

class VideoSendCallback implements SendResultListener {
	final VideoUploadListener listener;

	VideoSendCallback(VideoUploadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSent(int ret, int chatId, int sequence, long timestamp) {
		boolean success = (ret == 0);
		listener.task.message
				.setStatus(success ? 1 : 2);
		listener.task.message.setMessageID(chatId);
		listener.task.message.setSequence(sequence);
		// Seconds multiplied by 1000 give milliseconds, e.g. 3 becomes 3000.
		listener.task.message.setCreateDate(timestamp * 1000l);

		listener.task.manager.notifySendResult(success, listener.task.message, listener.task.sendCallback);
	}
}
