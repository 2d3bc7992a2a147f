/*
 * Receives page selection and scroll events from the work pager. Every method has an empty body,
 * and the stored fragment reference is never read.
 */
package com.renlavan.ui.report;

import android.support.v4.view.ViewPager;

class WorkPageChangeListener implements ViewPager.OnPageChangeListener {
    final WorkListFragment outer;

    WorkPageChangeListener(WorkListFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }
}
