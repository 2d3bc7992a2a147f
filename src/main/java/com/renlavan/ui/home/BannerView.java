/*
 * A ViewPager for the home advert banner that builds one image page per URL. Every page has the
 * same id and carries its index as its tag, so one click listener can tell which advert was
 * tapped. The image loader fills each page.
 */
package com.renlavan.ui.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.renlavan.R;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.ui.user.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The advert banner: one page per image URL. A tap on a page goes to the listener; the page's id
 * is R.id.home_banner_page and its tag the page index.
 */
public class BannerView extends ViewPager {

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrls(List<String> urls, View.OnClickListener listener) {
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < urls.size(); i++) {
			ImageView page = new ImageView(getContext());
			// The shared id is what HomeFragment.onClick switches on; the tag is the index into
			// its adverts list.
			page.setId(R.id.home_banner_page);
			page.setTag(i);
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.setOnClickListener(listener);
			RenlavanApplication.imageLoader.displayImage(urls.get(i), page, RenlavanApplication.displayOptions);
			pages.add(page);
		}
		// A new adapter each call replaces the earlier pages; an empty list gives a banner with no
		// pages.
		setAdapter(new ViewPagerAdapter(pages));
	}
}
