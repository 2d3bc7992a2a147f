/*
 * Shows the images in the "key_url" string array full screen, one per page of a SafeViewPager, and
 * opens at the "key_postion" index. The fields are package-level so the pager adapter and its
 * helpers can share the bitmap cache, descriptions and file cache.
 */
package com.renlavan.ui.chat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.ui.user.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen image viewer: the pictures in key_url (String[]), opened at key_postion.
 */
public class ViewPagerActivity extends BaseTitleActivity {
	SparseArray<Bitmap> bitmapCache = new SparseArray<Bitmap>();
	List<String> descriptions = new ArrayList<String>();
	FileCacheApi fileCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SafeViewPager pager = new SafeViewPager(this, this);
		pager.setAdapter(new PhotoPagerAdapter(this,
				Arrays.asList(getIntent().getStringArrayExtra("key_url")), true));
		// Set after the adapter, so the pager knows the page count; without the extra it opens at
		// page 0.
		pager.setCurrentItem(getIntent().getIntExtra("key_postion", 0));
		setContentView(pager);
	}
}
