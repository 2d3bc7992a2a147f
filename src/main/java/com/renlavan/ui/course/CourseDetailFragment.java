/*
 * Shows one course's details from a MyCourseDetail passed in the arguments under "info". An int
 * "type" argument decides whether two rows of the layout appear. onCreateView reads both, and init
 * looks up the views and calls showDetail to fill them only when the detail is present. showDetail
 * can run again through the CourseDetailHandler in the handler field when that handler receives
 * message 0.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MyCourseDetail;
import com.renlavan.buslogic.util.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我学习的课程的详细信息
 * 
 */
public class CourseDetailFragment extends Fragment {
	private View rootView;
	private Bundle arguments;
	private MyCourseDetail detail;
	private TextView roomNameText;
	private TextView crIdText;
	private TextView durationText;
	private TextView priceText;
	private TextView totalPeriodText;
	private TextView remarkText;
	private TextView scheduleText;
	private TextView statusText;
	private LinearLayout firstRow;
	private LinearLayout secondRow;
	private NoScrollListView periodList;
	private CourseListAdapter periodAdapter;
	private int viewType;
    
	List<Integer> periodIds = new ArrayList<Integer>();
	
	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the fragment, and message 0 reruns showDetail on that thread.
	 */
	private Handler handler =new CourseDetailHandler(this);
	
	private void init(){
		crIdText = (TextView)rootView.findViewById(R.id.tv_room_number);
		durationText = (TextView)rootView.findViewById(R.id.tv_course_duration);
		priceText = (TextView)rootView.findViewById(R.id.tv_room_price);
		totalPeriodText = (TextView) rootView.findViewById(R.id.tv_total_period_number);
		remarkText = (TextView)rootView.findViewById(R.id.tv_prompt_view);
		scheduleText = (TextView)rootView.findViewById(R.id.tv_period_begin_time);
		statusText  = (TextView)rootView.findViewById(R.id.tv_is_all_completed);
		firstRow = (LinearLayout)rootView.findViewById(R.id.ll_first_row);
		secondRow = (LinearLayout)rootView.findViewById(R.id.ll_second_row);
		periodList = (NoScrollListView)rootView.findViewById(R.id.lv_finished_course);
		roomNameText = (TextView)rootView.findViewById(R.id.tv_room_name);
		// Type 1 hides both rows and type 2 shows them; any other value leaves the visibility the
		// layout gives them.
		if (viewType == 1) {
			firstRow.setVisibility(View.GONE);
			secondRow.setVisibility(View.GONE);
		} else if (viewType == 2) {
			firstRow.setVisibility(View.VISIBLE);
			secondRow.setVisibility(View.VISIBLE);
		}
		
		showDetail();
	}
	
	final void showDetail() {
		roomNameText.setText(detail.getRoom_name());
		// A course id of 0 shows as empty text instead of "0".
		crIdText.setText(detail.getCr_id()==0?"":detail.getCr_id()+"");
		// A duration of 45 reads as "45分钟/课时".
		durationText.setText(detail.getDuration()+"分钟/课时");
		priceText.setText("¥"+detail.getRoom_price());
		
		this.scheduleText.setText(detail.getClass_schedule());
		this.totalPeriodText.setText(detail.getTotal_period()+"");
		
		// The adapter is attached only when the period list has entries; getList must not return
		// null here.
		if (detail.getList().size() > 0){
			periodAdapter = new CourseListAdapter(getActivity(), detail.getList());
			periodList.setAdapter(periodAdapter);
		}
		
		
		
	}
	// 创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.my_course_detail_view, null);
		arguments = getArguments();
		// getArguments must not be null, since both keys are read from it without a check.
		detail = (MyCourseDetail)arguments.getSerializable("info");
		viewType = arguments.getInt("type");
		// Returning null gives the fragment no view, and init is skipped so no view is filled from
		// missing data.
		if (detail == null) {
			return null;
		}
		init();
		return rootView;
	}

}
