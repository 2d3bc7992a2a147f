/*
 * Shows a video message's thumbnail in the row's rightVideo view. Progress updates and errors both
 * show the same fixed drawable resource, after the base listener has handled the call. On
 * completion, the thumbnail file is decoded into the view and the duration is set from the
 * message.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.chat2.NoOpLoadListener;

/**
 * 加载视频缩略图的回调
 * 
 */
class ThumbnailLoadCallback extends NoOpLoadListener {
	final ChatMessageAdapter adapter;

	private final ChatItemViewHolder holder;

	private final ChatMessage message;

	ThumbnailLoadCallback(ChatMessageAdapter adapter, ChatItemViewHolder holder,
			ChatMessage msg) {
		this.adapter = adapter;
		this.holder = holder;
		message = msg;
	}

	@Override
	public void onProgress(long downloaded, long total) {
		super.onProgress(downloaded, total);
		Bitmap bm = BitmapFactory.decodeResource(adapter.activity.getResources(),
				2130837586);
		holder.rightVideo.setImageBitmap(bm);
		System.out.println("CG");
	}

	@Override
	public void onError(Exception e) {
		super.onError(e);
		Bitmap bm = BitmapFactory.decodeResource(adapter.activity.getResources(),
				2130837586);
		holder.rightVideo.setImageBitmap(bm);
	}

	@Override
	public void onComplete(String thumbnailPath) {
		// decodeFile returns null when the file cannot be decoded, and setting a null bitmap
		// leaves the view empty.
		Bitmap bm = BitmapFactory.decodeFile(thumbnailPath);
		holder.rightVideo.setImageBitmap(bm);

	/** 视频时长 */
		holder.rightVideo.setDuration(message.getTimeLen() * 1000);
		System.out.println("CGL" + message.getTimeLen());
	}
}
