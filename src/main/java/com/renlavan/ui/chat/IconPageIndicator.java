/*
 * Draws one dot for each page of a ViewPager and marks the dot of the current page. setViewPager
 * must come first, because it stores the pager that notifyDataSetChanged and setCurrentItem read;
 * it registers this view as the pager's page-change listener, builds the dots, then selects the
 * starting page. When the user swipes, onPageSelected leads back to setCurrentItem, which repaints
 * the dots.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of dots under a ViewPager, one per page, the current one marked; it follows the pager.
 */
public class IconPageIndicator extends HorizontalScrollView implements ChatPageChangeListener {
	private final LinearLayout dots;
	private ViewPager pager;
	/**
	 * Kept so that notifyDataSetChanged can mark the same page again after it rebuilds the dots.
	 */
	private int current;

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		dots = new LinearLayout(context);
		addView(dots);
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		pager = view;
		// setOnPageChangeListener holds a single listener, so this replaces any listener set
		// earlier on the pager.
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
		setCurrentItem(initialPosition);
	}

	/** Makes one dot for each page of the pager's adapter. */
	public void notifyDataSetChanged() {
		dots.removeAllViews();
		// Each dot is 8 dp square with 4 dp margins on both sides, so dot centres lie 16 dp apart.
		int size = DisplayUtil.dpToPx(getContext(), 8);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			dots.addView(dot, params);
		}
		setCurrentItem(current);
	}

	public void setCurrentItem(int item) {
		current = item;
		// Also moves the pager. A position outside 0..count-1 leaves every dot unmarked.
		pager.setCurrentItem(item);
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setBackgroundResource(i == item ? com.renlavan.R.drawable.page_indicatorfocused
					: com.renlavan.R.drawable.page_indicator);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
