/*
 * Keeps the page indicators in step with the ViewPager. On each page selection, the indicator at
 * the selected index gets the focused drawable and every other indicator gets the plain one.
 * Scroll events are ignored.
 */
package com.renlavan.ui.user;

import android.support.v4.view.ViewPager;

import com.renlavan.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
	final WelcomeActivity activity;

	WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int id) {
		// A selected index beyond the indicator array leaves every indicator plain.
		for (int i = 0; i < activity.indicators.length; i++) {
			if (id == i) {
				activity.indicators[i].setImageResource(R.drawable.page_indicatorfocused);
			} else {
				activity.indicators[i].setImageResource(R.drawable.page_indicator);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int id) {
	}
}
