/*
 * Shows the courses of one entry of a WeekInfo list passed in the arguments. onCreateView picks
 * the entry at "position" from "mList", then either fills the XListView with its course list or
 * shows the empty view; pull refresh and load-more stay off. Tapping a row, or a
 * week_course_action view whose tag is a course index, opens FindCourseDetailActivity with that
 * course's crId and teacherId.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WeeKDe;
import com.renlavan.buslogic.bean.WeekInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.XListView;
import com.renlavan.buslogic.util.XListViewListener;
import com.renlavan.ui.search.FindCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WeekCourseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	private View rootView;
	private XListView listView;
	private int position;
	private List<WeekInfo> weekList;
	private WeekCourseAdapter courseAdapter;
	private LinearLayout emptyView;

	private List<WeeKDe> courses = new ArrayList<WeeKDe>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.ca_week_course, null);
		// Both "position" and "mList" must be in the arguments, and the list must hold an entry at
		// that position.
		position = getArguments().getInt("position");
		weekList=(List<WeekInfo>) getArguments().getSerializable("mList");
		listView = ((XListView) rootView.findViewById(R.id.ca_mycourse_list));
		emptyView = ((LinearLayout) rootView.findViewById(R.id.ca_mycourse_empty_id));
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.resetFooter();
		listView.setXListViewListener(this);
		listView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
		listView.setOnItemClickListener(this);
		courses= weekList.get(position).getCourselist();
		// An empty course list leaves the list without an adapter and shows emptyView instead.
		if(courses.size()>0) {
			emptyView.setVisibility(View.GONE);
			courseAdapter = new WeekCourseAdapter(getActivity(), courses);
			listView.setAdapter(courseAdapter);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (resultCode) {
			// Result code 100 with a "position" extra sets that course's status to 0 and redraws
			// the rows; other codes are ignored.
			case 100:
				Bundle b = data.getExtras();
				int position = b.getInt("position");
				courses.get(position).setStatus(0);
				courseAdapter.notifyDataSetChanged();	
				break;
			}
		}
	}
	
	/**
	 * Pull refresh and load-more are turned off in onCreateView, and these listener methods do
	 * nothing.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onClick(View v) {
	     switch (v.getId()) {
	     case R.id.week_course_action:
	    	  // The clicked view's tag must be an Integer index into courses.
	    	  WeeKDe week=courses.get((Integer) v.getTag());   
	    	  Bundle b=new Bundle();	    	
              b.putLong("crId", week.getCr_id());
        	  b.putLong("teacherId", week.getTeacher_id());
        	  ActivityNavigator.startActivity(getActivity(), FindCourseDetailActivity.class, b);
	          break;
	     }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is lowered by one before indexing courses, e.g. position 1 opens the first
		// course.
		WeeKDe week=courses.get(position-1);
		Bundle b=new Bundle();	    	
        b.putLong("crId", week.getCr_id());
        b.putLong("teacherId", week.getTeacher_id());
		ActivityNavigator.startActivity(getActivity(), FindCourseDetailActivity.class, b);	
	}
}
