/*
 * Supplies one ExamScoreFragment page per entry in the owning fragment's reports list, and reads
 * that list on every call.
 */
package com.renlavan.ui.report;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ExamReportPagerAdapter extends FragmentPagerAdapter {
    
    final ExamReportPagerFragment outer;

    public ExamReportPagerAdapter(ExamReportPagerFragment fragment, FragmentManager fm) {
        super(fm);
        outer = fragment;
        
    }

    @Override
    public Fragment getItem(int position) {
        return ExamScoreFragment.newInstance(position, outer.reports.get(position));
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return outer.reports == null ? 0 : outer.reports.size();
    }
    
}
