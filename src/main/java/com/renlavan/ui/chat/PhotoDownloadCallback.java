/*
 * Download callback for one page's original image. Every callback hides the clicked button view,
 * and error and completion also dismiss the loading dialog. Completion hands the file path to the
 * adapter's decodeAndCache for that page's PhotoView.
 */
package com.renlavan.ui.chat;

import android.view.View;

import com.renlavan.buslogic.util.LoadingUtil;

import uk.co.senab.photoview.PhotoView;

class PhotoDownloadCallback implements com.renlavan.buslogic.fileloader.DownloadCallback {
	final DownloadClickListener listener;
	private final View loadingView;
	private final PhotoView photoView;

	PhotoDownloadCallback(DownloadClickListener listener, View loadingView,
			PhotoView photoView) {
		this.listener = listener;
		this.loadingView = loadingView;
		this.photoView = photoView;
	}

	@Override
	public void onProgress(long readBytes, long totalBytes) {
		// Hidden on the first progress report, so the button disappears as soon as bytes arrive.
		loadingView.setVisibility(View.GONE);
		System.out.println("-----loading" + readBytes + "/" + totalBytes);
	}

	@Override
	public void onError(Exception ex) {
		LoadingUtil.dismiss();
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public boolean validate(String path) {
		System.out.println("-----loadsd");
		loadingView.setVisibility(View.GONE);
		return false;
	}

	@Override
	public void onComplete(String filePath) {
		LoadingUtil.dismiss();
		loadingView.setVisibility(View.GONE);
		listener.adapter.decodeAndCache(photoView, filePath);
		System.out.println("\u5df2\u4e0b\u8f7d\u5230" + filePath + "\u4e2d");
	}
}
