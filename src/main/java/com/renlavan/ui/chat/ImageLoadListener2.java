/*
 * Shows a chat row's right-hand image as the image loader reports progress. When loading starts,
 * is cancelled or fails, holder.rightImage gets the same fixed drawable resource; when loading
 * completes, it gets the decoded bitmap.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 加载图片的回调, 加载图片失败会显示默认的图片
 * 
 */
class ImageLoadListener2 implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final ChatMessageAdapter adapter;

	private final ChatItemViewHolder holder;

	ImageLoadListener2(ChatMessageAdapter adapter, ChatItemViewHolder holder) {
		this.adapter = adapter;

		this.holder = holder;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The loader's own view argument is ignored, so the bitmap always goes to the holder's
		// rightImage.
		holder.rightImage.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		holder.rightImage.setImageResource(2130837905);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		holder.rightImage.setImageResource(2130837905);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		holder.rightImage.setImageResource(2130837905);
	}
}
