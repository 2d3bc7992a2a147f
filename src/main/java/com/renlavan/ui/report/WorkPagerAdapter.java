/*
 * Builds one WorkDetailFragment page per WorkInfo in the owning fragment's works list. It reads
 * that list on every call, so the pages match whatever WorkListCallback last stored.
 */
package com.renlavan.ui.report;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class WorkPagerAdapter extends FragmentPagerAdapter {
    final WorkListFragment outer;

    public WorkPagerAdapter(WorkListFragment fragment, FragmentManager fm) {
        super(fm);
        outer = fragment;
       
    }

    @Override
    public Fragment getItem(int num) {

        return WorkDetailFragment.newInstance(num, outer.works.get(num));
    }

    @Override
    public int getCount() {
        return outer.works.size();
    }

}
