/*
 * Click handler for one page's load-original button. It shows the loading indicator, then asks the
 * shared file cache to fetch that page's URL into the download directory. It hands the clicked
 * view and the page's PhotoView to a PhotoDownloadCallback, which hides that view and displays the
 * result.
 */
package com.renlavan.ui.chat;

import android.view.View;

import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.LoadingUtil;

import uk.co.senab.photoview.PhotoView;

class DownloadClickListener implements View.OnClickListener {
	final PhotoPagerAdapter adapter;
	private final int position;
	private final PhotoView photoView;

	DownloadClickListener(PhotoPagerAdapter adapter, int position,
			PhotoView photoView) {
		this.adapter = adapter;
		this.position = position;
		this.photoView = photoView;
	}

	@Override
	public void onClick(final View loadingView) {
		LoadingUtil.show(adapter.activity);
		adapter.activity.fileCache = FileCacheManager.getInstance();
		adapter.activity.fileCache.loadCachedFile(adapter.urls.get(position),
				AppConfig.DOWNLOAD_DIR,
				new PhotoDownloadCallback(this,loadingView,photoView));
	}
}
