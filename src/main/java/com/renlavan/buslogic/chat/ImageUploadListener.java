/*
 * Reacts to the image upload started by ChatUploadTask. On success it builds a local thumbnail,
 * renames it to the server's thumbnail name, points the message at the remote URLs and sends it
 * through ChatMessageSender with an ImageSendCallback. Failures are reported to the task's send
 * callback.
 */
package com.renlavan.buslogic.chat;

import android.util.Log;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.NoOpLoadCallback;
import com.renlavan.buslogic.util.AppConfig;

class ImageUploadListener extends NoOpLoadCallback {

	final ChatUploadTask task;

	/**
	 * The local image path, used to build the thumbnail; in onSuccess the message content is
	 * replaced by the URL after the thumbnail is made.
	 */
	private final String filePath;

	ImageUploadListener(ChatUploadTask task, String filePath) {
		this.task = task;
		this.filePath = filePath;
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
			Log.e("ChatManager", "上传图片失败");
			task.message.setStatus(2);
			task.sendCallback.onSendResult(false, null);
			return;
		}
		// 更新缩略图
		String path = task.createThumbnail(filePath, ChatMessage.MSG_TYPE_IMAGE);
		// If thumbnail creation failed there is nothing to rename, but the message still takes
		// thumUrl and is still sent.
		if (path != null) {
			task.imageUploader.renameFile(path, AppConfig.THUMB_DIR, thumUrl);
		}
		task.message.setThumb(thumUrl);
		task.message.setContent(fullUrl);
		System.out.println("-----------------qwertyhjk------调用了......");
		task.manager.sender.sendTextMessage(new ImageSendCallback(this),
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
		// Any upload exception marks the message as failed and reports failure.
		Log.e("ChatManager", "上传失败onFailure");
		// 上传失败
		task.message.setStatus(2);
		task.sendCallback.onSendResult(false, null);
	}

}
