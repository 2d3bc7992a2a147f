package com.renlavan.ui.report;

import android.support.v4.app.f;
import android.support.v4.app.n;
import android.support.v4.app.u;

/**
 * One detail page per course report; page count follows the owner's list.
 */
class CourseReportPagerAdapter extends u {
	final CourseReportFragment owner;
	public CourseReportPagerAdapter(CourseReportFragment coursereportfragment,n fragmentmanager) {
		super(fragmentmanager);
		owner = coursereportfragment;
	}

	@Override
	public f a(int position) {
		// Each page gets its own report copied into the fragment's arguments.
		return CourseReportDetailFragment.newInstance(position,owner.courseReports.get(position));
	}

	@Override
	public int b() {
		// A null list gives no pages.
		return  owner.courseReports == null ? 0 :owner.courseReports.size();
	}
}
