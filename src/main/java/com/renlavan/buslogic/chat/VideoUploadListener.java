/*
 * Reacts to the video upload started by ChatUploadTask. On success it stores the server's
 * thumbnail URL and file URL on the message and sends it with a VideoSendCallback. An error, a
 * non-zero result or a missing URL reports failure to the task's send callback.
 */
package com.renlavan.buslogic.chat;

import android.util.Log;

import com.renlavan.buslogic.chat2.NoOpLoadCallback;

class VideoUploadListener extends NoOpLoadCallback {

	final ChatUploadTask task;

	VideoUploadListener(ChatUploadTask task) {
		this.task = task;
	}

	@Override
	public void onStart() {
		task.sendCallback.onSendResult(false, null);
	}

	@Override
	public void onSuccess(int result, String fullUrl, String thumUrl) {
		// Only a null fullUrl also sets status 2; a non-zero result just reports failure.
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
		System.out.println("------缩略图路径：" + thumUrl);
		task.message.setThumb(thumUrl);
		task.message.setContent(fullUrl);

		task.manager.sender.sendTextMessage(new VideoSendCallback(this),
				task.message.getDestUid(), task.message.getDestType(),
				task.manager.chatType, task.message.getMsgtype(),
				task.message.getContent(), task.message.getContent().length(),
				task.message.getFileSize(), task.message.getTimeLen(), 1);
	}

	@Override
	public void onProgress(long total, long current) {
		super.onProgress(total, current);
		System.out.println("上传：" + current + "/" + total);
	}

	@Override
	public void onError(Exception exception) {
		// 上传失败
		task.sendCallback.onSendResult(false, null);
	}

}
