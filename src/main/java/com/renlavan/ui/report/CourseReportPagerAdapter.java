/*
 * Feeds CourseReportFragment.courseReports to the pager. Each page is a new
 * CourseReportDetailFragment built from its index and its entry, and a null list gives zero pages.
 */
package com.renlavan.ui.report;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CourseReportPagerAdapter extends FragmentPagerAdapter {
	final CourseReportFragment owner;
	public CourseReportPagerAdapter(CourseReportFragment coursereportfragment,FragmentManager fragmentmanager) {
		super(fragmentmanager);
		owner = coursereportfragment;
	}

	@Override
	public Fragment getItem(int position) {
		// Reads the owner's current list each time, so the index must be below getCount.
		return CourseReportDetailFragment.newInstance(position,owner.courseReports.get(position));
	}

	@Override
	public int getCount() {
		return  owner.courseReports == null ? 0 :owner.courseReports.size();
	}
}
