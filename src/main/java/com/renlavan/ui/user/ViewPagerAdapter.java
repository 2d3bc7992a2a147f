/*
 * Serves a fixed list of prebuilt views as ViewPager pages. The object for each page is the view
 * itself, so isViewFromObject compares by identity.
 */
package com.renlavan.ui.user;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List<View> pages;

	public ViewPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is added at index 0 and returned as the page key. destroyItem later removes the
		// same view by its list position.
		container.addView(pages.get(position), 0);
		return pages.get(position);
	}
}
