/*
 * Course report tab. On each resume it finds the pager and empty view and asks ReportApi for the
 * current user's course reports. CourseReportCallback stores the list in courseReports and sets a
 * CourseReportPagerAdapter that reads it. The fields are package-visible for those two classes.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CourseReportInfo;
import com.renlavan.buslogic.report.ReportApi;
import com.renlavan.buslogic.report.ReportService;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

import java.lang.reflect.Field;
import java.util.List;

public class CourseReportFragment extends Fragment {
	ViewPager viewPager;
	LinearLayout emptyView;
	List<CourseReportInfo> courseReports;
	CourseReportPagerAdapter adapter;
	private View rootView;
	/**
	 * Called from onResume, so every resume shows the loading indicator and requests the reports
	 * again.
	 */
	private void initViews() {
		viewPager = (ViewPager)rootView.findViewById(R.id.courseReport_viewPager_detailList);
		emptyView = (LinearLayout)rootView.findViewById(R.id.courseReport_linearLayout_empty);
		ReportService api = ReportApi.getInstance();
		LoadingUtil.show(getActivity());
		api.getCourseReport(BaseApi.getUserId(), new CourseReportCallback(this));
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the views are looked up later, in initViews.
		rootView = inflater.inflate(R.layout.fragment_course_report, null);
		return rootView;
	}


	@Override
	public void onResume() {
		super.onResume();
		initViews();
	}
	
	
	@Override
	public void onDetach() {
	    // Runs after the base class finishes its own detach.
	    super.onDetach();
	    // Reset the private field "mChildFragmentManager" of the base fragment by reflection
	    try {
	        Field childFragmentManager = android.support.v4.app.Fragment.class
	                .getDeclaredField("mChildFragmentManager");
	        childFragmentManager.setAccessible(true);
	        childFragmentManager.set(this, null);

	    } catch (NoSuchFieldException e) {
	        // A missing or inaccessible field is rethrown unchecked, so detaching fails outright
	        // instead of skipping the reset.
	        throw new RuntimeException(e);
	    } catch (IllegalAccessException e) {
	        throw new RuntimeException(e);
	    }
	}
}
