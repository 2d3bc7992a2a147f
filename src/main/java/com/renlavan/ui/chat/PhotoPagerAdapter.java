/*
 * Builds the full-screen photo viewer pages for ViewPagerActivity. Each page gets a back button,
 * an index label, an optional description area, and an image loaded through the shared image
 * loader or decoded from a local file. Bitmaps decoded through decodeAndCache go into the
 * activity's bitmapCache keyed by page position, and destroyItem recycles and removes them.
 * Because getItemPosition returns POSITION_NONE, every data-set change makes the pager re-create
 * its pages.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.util.BitmapUtils;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.io.FileNotFoundException;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图的翻页控件
 * 
 */
class PhotoPagerAdapter extends PagerAdapter {
	final ViewPagerActivity activity;
	/**
	 * One source per page, either a network URL or a local file path; getCount and the index label
	 * use its size.
	 */
	List<String> urls;
	private FileCacheApi fileManager;
	/**
	 * 下载原图的按钮
	 */
	private TextView loadOriginalButton;
	/**
	 * 是否启用按钮
	 */
	private boolean enableDownload;

	public PhotoPagerAdapter(ViewPagerActivity activity, List urls,
			boolean enableDownload) {
		this.activity = activity;
		this.urls = urls;
		this.fileManager = FileCacheManager.getInstance();
		this.enableDownload = enableDownload;
	}

	/**
	 * 加载大图 需要判断原图是网络路径还是本地路径，如果是网络路径就需要使用imagerloader加载
	 */
	private void loadImage(PhotoView photoView, String url) {
		// Any string containing "http" anywhere is treated as remote; a path like /sdcard/a.jpg
		// takes the local branch.
		if (url.contains("http")) {
			System.out.println("s--" + url);
			RenlavanApplication.imageLoader.displayImage(url, photoView, 
					new PhotoLoadingListener(this,photoView));
		} else {
			// 如果不是网络路径，则是图片的本地路径
			LoadingUtil.dismiss();
			// 解码图片，并显示
			photoView.setImageBitmap(BitmapUtils.decodeScaledFile(url, 600, 480));
		}
	}

	/**
	 * 
	 * 解码并缓存
	 */
	void decodeAndCache(PhotoView photoView, String url) {
		DisplayMetrics displayMetrics = activity.getResources()
				.getDisplayMetrics();
		Bitmap bitmap;
		try {
			// Decodes for a 480 by 640 target adjusted by screen density; a missing file is only
			// logged and leaves the view unchanged.
			bitmap = BitmapUtils.decodeStreamWithDensity(url, 480, 640,
					displayMetrics.densityDpi);
			photoView.setImageBitmap(bitmap);
			// Keyed by the position of the page that owns photoView, stored on it in createPageView.
			int pagePosition = (Integer) photoView.getTag(R.id.photo);
			activity.bitmapCache.put(pagePosition, bitmap);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	private int position;

	/***
	 * 实例化一页
	 */
	public View createPageView(ViewGroup pager, int position) {
		// Overwritten on each page creation.
		this.position = position;
		View view = LayoutInflater.from(activity).inflate(
				R.layout.activity_image_view_pager, null);
		PhotoView photoView = (PhotoView) view.findViewById(R.id.photo);
		// The tag lets decodeAndCache, reached later through load callbacks, find the cache slot
		// for this view.
		photoView.setTag(R.id.photo, position);
		LinearLayout descriptionLayout = (LinearLayout) view
				.findViewById(R.id.view_des_layout);
		ImageView backImage = (ImageView) view.findViewById(R.id.back_image);
		TextView curtTextView = (TextView) view.findViewById(R.id.photo_index);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(new PhotoCloseClickListener(this));
		// Shows a 1-based index: position 0 of 5 pages shows 1/5.
		curtTextView.setText(position + 1 + "/" + urls.size());

		// The description area is hidden only when the first description is non-empty; an empty
		// list or an empty first entry shows it.
		if (activity.descriptions.size() > 0) {
			if (((String) activity.descriptions.get(0)).equals("")) {
				descriptionLayout.setVisibility(View.VISIBLE);
			} else {
				descriptionLayout.setVisibility(View.GONE);
			}

		} else {
			descriptionLayout.setVisibility(View.VISIBLE);
		}
		// A single field, so after several pages are created it refers to the button of the most
		// recent one.
		loadOriginalButton = (TextView) view.findViewById(R.id.load_original);
		loadOriginalButton.setVisibility(View.GONE);
		loadOriginalButton.setOnClickListener(new DownloadClickListener(this,position,photoView));

		// 加载图片
		String url = urls.get(position);
		System.out.println("-----\u56fe\u7247--url--------" + url);
		loadImage(photoView, url);
		photoView.setBackgroundColor(Color.BLACK);
		// The page adds itself to the pager and is returned as the item object, which
		// isViewFromObject compares by identity.
		pager.addView(view);
		return view;
	}

	/**
	 * 返回总页数
	 */
	@Override
	public int getCount() {
		return urls.size();
	}

	/**
	 * 实例化一页
	 */
	@Override
	public Object instantiateItem(ViewGroup pager, int position) {
		return createPageView(pager, position);
	}

	/**
	 * 销毁一页
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Recycles the bitmap decodeAndCache stored for this position, if any, before dropping its
		// entry.
		Bitmap bitmap = (Bitmap) activity.bitmapCache.get(position);
		if (bitmap != null) {
			bitmap.recycle();
		}
		activity.bitmapCache.remove(position);
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 返回当前页面失效的位置
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
