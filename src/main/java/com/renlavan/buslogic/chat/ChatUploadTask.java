/*
 * Runs the media half of a send. doInBackground checks on a worker thread that the message's local
 * file exists; onPostExecute then starts the matching image, audio or video upload with a listener
 * that holds this task. The listeners read this task's message, manager and sendCallback fields
 * and call createThumbnail, so those fields are used until the upload finishes. Each task handles
 * one message.
 */
package com.renlavan.buslogic.chat;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.ChatSendCallback;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.chat2.FileDownloadManager;
import com.renlavan.buslogic.chat2.FileDownloadProvider;
import com.renlavan.buslogic.chat2.FileLoadProvider;
import com.renlavan.buslogic.chat2.FileUploadManager;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.BitmapUtils;

import java.io.File;

class ChatUploadTask extends AsyncTask<ChatMessage, Void, Boolean> {

	final ChatManager manager;
	/**
	 * Copied from the manager at construction, so this task reports to the callback that was
	 * current when its send started.
	 */
	final ChatSendCallback sendCallback;
	ChatMessage message;
	FileCacheApi imageUploader;
	private FileLoadProvider videoUploader;
	private FileDownloadProvider audioUploader;

	public ChatUploadTask(ChatManager manager) {
		super();
		this.manager = manager;
		this.sendCallback = manager.sendCallback;
		System.out.println("-------qqqqq777");
		imageUploader = FileCacheManager.getInstance();

		videoUploader = FileUploadManager.getInstance();
		audioUploader = FileDownloadManager.getInstance();

	}

	/**
	 * Images are decoded from the file, and videos get a 200 by 200 frame; any other type yields
	 * no bitmap and returns null. The file is named THUMB_ plus the current milliseconds with
	 * .jpg, placed in THUMB_DIR, and null is returned if saving fails.
	 */
	String createThumbnail(String filePath, byte type) {
		Bitmap bm = null;
		if (type == ChatMessage.MSG_TYPE_IMAGE) {
			bm = BitmapUtils.decodeFile(filePath);
		} else if (type == ChatMessage.MSG_TYPE_VIDEO) {
			bm = BitmapUtils.extractVideoThumbnail(filePath, 200, 200, 3);
		}
		if (bm == null) {
			Log.e("ChatManager", "生成图片缩略图失败");
			return null;
		}
		String name = "THUMB_" + System.currentTimeMillis() + ".jpg";
		String path = AppConfig.THUMB_DIR + name;
		if (!BitmapUtils.saveBitmapIfNotExists(bm, path)) {
			Log.e("ChatManager", "保存图片缩略图失败");
			return null;
		}
		if (!bm.isRecycled()) {
			bm.recycle();
		}
		return path;
	}

	private void sendAudio() {
		String filePath = message.getContent();
		audioUploader.loadFile(filePath, new AudioUploadListener(this));
	}

	private boolean isFileReady(ChatMessage msg) {
		if (msg != null) {
			String filePath = msg.getContent();
			// A null, empty or missing path counts as not ready, which makes onPostExecute report
			// failure.
			if (filePath != null && !filePath.equals("")
					&& new File(filePath).exists()) {
				return true;
			}
		}
		return false;
	}

	private void sendVideo() {
		String filePath = message.getContent();
		videoUploader.loadFile(filePath, new VideoUploadListener(this));
	}

	private void sendImage() {
		String filePath = message.getContent();
		imageUploader.loadFile(filePath, new ImageUploadListener(this, filePath));
	}

	@Override
	protected Boolean doInBackground(ChatMessage... params) {
		// Only the first parameter is read; ChatManager passes exactly one message.
		message = params[0];
		boolean isExists = false;
		if (message.getMsgtype() == ChatMessage.MSG_TYPE_IMAGE
				|| message.getMsgtype() == ChatMessage.MSG_TYPE_VIDEO
				|| message.getMsgtype() == ChatMessage.MSG_TYPE_AUDIO) {
			isExists = isFileReady(message);
		}
		return isExists;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// The upload starts back on the UI thread; a missing file reports failure through the
		// sendCallback of this task's own send.
		if (result && message != null) {
			if (message.getMsgtype() == ChatMessage.MSG_TYPE_IMAGE) {
				sendImage();
			}
			else if (message.getMsgtype() == ChatMessage.MSG_TYPE_AUDIO) {
				sendAudio();
			} else if (message.getMsgtype() == ChatMessage.MSG_TYPE_VIDEO) {
				sendVideo();
			}

		} else {
			sendCallback.onSendResult(false, null);
		}
	}
}
