/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class,
 * prints it and returns false, so the pager does not intercept that event instead of letting the
 * exception propagate.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * 触摸发生异常，导致崩溃
 */

class SafeViewPager extends ViewPager {
	final ViewPagerActivity viewPagerActivity;
	public SafeViewPager(ViewPagerActivity viewPagerActivity, Context context) {
		super(context);
		this.viewPagerActivity = viewPagerActivity;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = false;
		try {
			intercepted = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return intercepted;
	}
}
