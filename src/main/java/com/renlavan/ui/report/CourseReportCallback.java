/*
 * Applies the course report result to CourseReportFragment: a non-empty list installs the pager
 * adapter, while an empty list or an error shows the empty view.
 */
package com.renlavan.ui.report;

import android.view.View;
import android.widget.Toast;

import com.renlavan.buslogic.bean.CourseReportInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.buslogic.util.LoadingUtil;

import java.util.List;

class CourseReportCallback implements ResultCallback {
	final CourseReportFragment owner;

	CourseReportCallback(CourseReportFragment coursereportfragment) {
		super();
		owner = coursereportfragment;
	}

	@Override
	public void onResult(int code, String message, Object obj) {
		LoadingUtil.dismiss();
		if(!owner.isAdded()){
			return;
		}
		if(code == 0){
			owner.courseReports = (List<CourseReportInfo>)obj;
			if(owner.courseReports.size()>0){
				owner.emptyView.setVisibility(View.GONE);
				// Uses the child fragment manager because the pages live inside this fragment.
				owner.adapter = new CourseReportPagerAdapter(owner,owner.getChildFragmentManager());
				owner.viewPager.setAdapter(owner.adapter);
			}else{
				owner.emptyView.setVisibility(View.VISIBLE);
			}
		}else{
			owner.emptyView.setVisibility(View.VISIBLE);
			Toast.makeText(owner.getActivity(),message, Toast.LENGTH_SHORT).show();
		}
	}

}
