/*
 * Shows a horizontal list of weekday names with a WeekCourseFragment for the chosen day below it.
 * onCreateView runs init, which asks the classroom service for the week schedule at the current
 * time. WeekLoadCallback stores the result in weekInfos and posts to WeekHandler, which calls
 * showWeeks. showWeeks fills the names, selects today and adds the first detail panel. Later taps
 * in onItemClick replace that panel with one for the tapped index.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WeekInfo;
import com.renlavan.buslogic.classroom.ClassroomApi;
import com.renlavan.buslogic.classroom.PayService;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.HorizontalListView;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程Fragment
 */
public class WeekFragment extends Fragment implements OnClickListener,
		OnItemClickListener {
	private View rootView;
	private TextView promptView;
	private HorizontalListView weekList;
	private WeekAdapter weekAdapter;
	private WeekCourseFragment detailFragment;

	/**
	 * Static, so the last found index is shared by every instance of this fragment.
	 */
	private static int todayIndex;

	/**
	 * Replaced by WeekLoadCallback with the loaded list before showWeeks runs.
	 */
	List<WeekInfo> weekInfos = new ArrayList<WeekInfo>();
	Handler handler = new WeekHandler(this);
	private List<String> weekNames = new ArrayList<String>();
	private String today;
	private PayService weekService;

	private void init() {
		promptView = (TextView) rootView.findViewById(R.id.tv_notice_icon);
		weekList = (HorizontalListView) rootView.findViewById(R.id.hlv_week);
		promptView.setOnClickListener(this);
		weekList.setOnItemClickListener(this);

		weekService = ClassroomApi.getInstance();
		long dateTime = System.currentTimeMillis();
		LoadingUtil.show(getActivity());
		// WeekLoadCallback dismisses the loading indicator whatever code comes back.
		weekService.getWeekSchedule(BaseApi.getUserId(), dateTime,
				new WeekLoadCallback(this));

	}

	final void showWeeks() {
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		// Index 0 is Sunday, so positions run from Sunday to Saturday.
		weekNames.add("周日");
		weekNames.add("周一");
		weekNames.add("周二");
		weekNames.add("周三");
		weekNames.add("周四");
		weekNames.add("周五");
		weekNames.add("周六");
		// today must equal one of these names for a panel to be added.
		today = DateUtil.getWeekday(System.currentTimeMillis());
		weekAdapter = new WeekAdapter(this, weekNames, this);
		weekList.setAdapter(weekAdapter);

		for (int i = 0; i < weekNames.size(); i++) {
			// If today is "周三", the loop stops at index 3, selects it and adds a panel with
			// position 3.
			if (weekNames.get(i).equals(today)) {
				todayIndex = i;
				weekAdapter.setSelectedIndex(todayIndex);

				weekList.setSelection(todayIndex);
				detailFragment = new WeekCourseFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("position", todayIndex);
				bundle.putSerializable("mList", (Serializable) weekInfos);
				detailFragment.setArguments(bundle);

				// The first panel is added rather than replaced. If no name matches, the
				// transaction is never committed and no panel appears.
				transaction.add(R.id.ll_week_course_container, detailFragment);
				transaction.commit();
				break;
			}
		}

	}

	// 创建视图
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.week_course_view, null);
		init();
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_notice_icon:
			ActivityNavigator.startActivity(getActivity(), PromptTimeActivity.class);
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each tap builds a new panel and puts it in the container in place of the previous one.
		weekAdapter.setSelectedIndex(position);
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();

		detailFragment = new WeekCourseFragment();
		Bundle bundle = new Bundle();
		// The tapped position doubles as the weekday index, 0 for Sunday, and is read against the
		// same weekInfos list.
		bundle.putInt("position", position);
		bundle.putSerializable("mList", (Serializable) weekInfos);
		detailFragment.setArguments(bundle);
		transaction.replace(R.id.ll_week_course_container, detailFragment);
		transaction.commit();

	}

}
