/*
 * Universal Image Loader listener for a page's network image. On failure it dismisses the loading
 * dialog and shows a failure drawable. On completion it dismisses the dialog and passes the image
 * URI to the adapter's decodeAndCache. Start and cancel events are ignored.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.view.View;

import com.renlavan.R;
import com.renlavan.buslogic.util.LoadingUtil;

import uk.co.senab.photoview.PhotoView;

class PhotoLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final PhotoPagerAdapter adapter;
	private final PhotoView photoView;

	PhotoLoadingListener(PhotoPagerAdapter adapter, PhotoView photoView) {
		this.adapter = adapter;
		this.photoView = photoView;
	}

	@Override
	public void onLoadingCancelled(String s, View view) {
	}

	@Override
	public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
		LoadingUtil.dismiss();
		photoView.setImageResource(R.drawable.friend_send_photo_failed);
	}

	@Override
	public void onLoadingComplete(String imageUri, View arg1, Bitmap loadedImage) {
		LoadingUtil.dismiss();
		System.out.println("imageUri" + imageUri);
		// decodeAndCache decodes again from the URI string and stores the result in the activity's
		// cache under the page's position.
		adapter.decodeAndCache(photoView, imageUri);
	}

	@Override
	public void onLoadingStarted(String s, View view) {
	}
}
