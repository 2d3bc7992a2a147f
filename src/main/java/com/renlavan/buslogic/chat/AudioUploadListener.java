/*
 * Reacts to the audio upload started by ChatUploadTask. When the result is good, it replaces the
 * message content (the local path) with the returned URL and sends the message through
 * ChatMessageSender with an AudioSendCallback. A non-zero result, a null URL or an error reports
 * failure to the task's send callback.
 */
package com.renlavan.buslogic.chat;

import android.util.Log;

import com.renlavan.buslogic.chat2.NoOpLoadCallback;

class AudioUploadListener extends NoOpLoadCallback {

	final ChatUploadTask task;

	AudioUploadListener(ChatUploadTask task) {
		this.task = task;
	}

	@Override
	public void onStart() {
		task.sendCallback.onSendResult(false, null);
	}

	@Override
	public void onSuccess(int result, String fullUrl, String thumUrl) {
		if (result != 0) {// 上传失败
			task.sendCallback.onSendResult(false, null);
			return;
		}
		// 返回成功
		if (fullUrl == null) {
			Log.e("ChatManager", "上传失败");
			task.message.setStatus(2);
			task.sendCallback.onSendResult(false, null);
			return;
		}
		// From here on the content holds the remote URL, and its length is the length argument
		// passed to sendTextMessage below.
		task.message.setContent(fullUrl);

		System.out.println("----timline" + task.message.getTimeLen());
		task.manager.sender.sendTextMessage(new AudioSendCallback(this),
				task.message.getDestUid(), task.message.getDestType(),
				task.manager.chatType, task.message.getMsgtype(),
				task.message.getContent(), task.message.getContent().length(),
				task.message.getFileSize(), task.message.getTimeLen(), 1);
	}

	@Override
	public void onError(Exception exception) {
		// 上传失败
		task.sendCallback.onSendResult(false, null);
	}

}
