/*
 * Hosts three schedule tabs, school timetable, study plan and training week, and swaps their
 * fragments into listLayout. On creation it removes any restored fragments within a pending
 * transaction, works out a semester flag from the current month, shows a loading indicator and
 * runs loadRunnable on a new thread. showPlanFragment later commits that same pending transaction
 * together with the plan fragment. The tab views and selected index are static; back navigation
 * resets the index to the plan tab before finishing.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.account.AccountApi;
import com.renlavan.buslogic.account.AccountService;
import com.renlavan.buslogic.bean.TableInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.LoadingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CourseListActivity extends FragmentActivity implements
		View.OnClickListener {

	private TextView titleText;
	private TextView backText;
	private ImageView backButton;
	private LinearLayout schoolTabLayout;
	private LinearLayout trainingTabLayout;
	private LinearLayout planTabLayout;
	/**
	 * The static tab icons and labels are shared across instances and are replaced on each
	 * initViews call.
	 */
	private static ImageView[] tabIcons;
	private static TextView[] tabLabels;
	/**
	 * This static index survives between instances, which is why both back paths set it to 1
	 * before finishing.
	 */
	private static int selectedTab = 1;// 0-学校课程表 1-学习计划 2-培训课程表
	private Fragment currentFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private TimetableFragment schoolFragment;
	private ImageView addButton;
	private TextView reminderText;
	private TimePickerFragment planFragment;
	private WeekFragment trainingFragment;
	/**
	 * The semester flag is 1 for months 3 to 8 and 0 otherwise; initViews sets it.
	 */
	int semesterFlag = 0;
	/**
	 * schoolCourses is handed to the school timetable fragment and to CourseSetActivity as a
	 * Serializable argument.
	 */
	List<TableInfo> schoolCourses = new ArrayList<TableInfo>();
	AccountApi dataService;
	private CourseListActivity activity;

	/**
	 * Marks only index i selected and records it in selectedTab. An index outside 0..2 clears all
	 * three tabs and leaves selectedTab unchanged.
	 */
	public static void selectTab(int i) {
		for (int j = 0; j < tabIcons.length; j++) {
			if (j == i) {
				tabIcons[j].setSelected(true);
				tabLabels[j].setSelected(true);
				selectedTab = i;
			} else {
				tabIcons[j].setSelected(false);
				tabLabels[j].setSelected(false);
			}
		}
	}

	private void initViews() {
		activity = this;
		tabIcons = new ImageView[3];
		tabLabels = new TextView[3];
		titleText = (TextView) findViewById(R.id.headerTitle);
		backText = (TextView) findViewById(R.id.backText);
		backButton = (ImageView) findViewById(R.id.backImage);
		tabIcons[0] = (ImageView) findViewById(R.id.schoolImage);
		tabIcons[1] = (ImageView) findViewById(R.id.planImage);
		tabIcons[2] = (ImageView) findViewById(R.id.trListImage);
		tabLabels[0] = (TextView) findViewById(R.id.schoolText);
		tabLabels[1] = (TextView) findViewById(R.id.planText);
		tabLabels[2] = (TextView) findViewById(R.id.trListText);
		planTabLayout = (LinearLayout) findViewById(R.id.planLayout);
		schoolTabLayout = (LinearLayout) findViewById(R.id.schoolLayout);
		trainingTabLayout = (LinearLayout) findViewById(R.id.trlistLayout);
		addButton = (ImageView) findViewById(R.id.companyRightImg);
		reminderText = (TextView) findViewById(R.id.companyRightText);

		addButton.setOnClickListener(this);
		backText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		schoolTabLayout.setOnClickListener(this);
		trainingTabLayout.setOnClickListener(this);
		planTabLayout.setOnClickListener(this);
		// The initial highlight follows selectedTab, which is 1 unless an earlier instance changed
		// it.
		tabLabels[selectedTab].setSelected(true);
		tabIcons[selectedTab].setSelected(true);
		reminderText.setText("设置提醒");
		reminderText.setVisibility(View.GONE);
		addButton.setVisibility(View.VISIBLE);
		addButton.setImageResource(2130837808);
		titleText.setText("学习计划");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		reminderText.setOnClickListener(this);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// getFragments can return null when nothing was restored. Each restored fragment is queued
		// for removal in the pending transaction, so the plan fragment later starts alone.
		if (fragmentManager.getFragments() != null) {
			for (Fragment restored : fragmentManager.getFragments()) {
				if (restored != null) {
					fragmentTransaction.remove(restored);
				}
			}
		}
		// Calendar months are zero-based, so March gives 2 + 1 = 3 and the flag becomes 1, while
		// December gives 12 and the flag becomes 0.
		int monthNow = Calendar.getInstance().get(Calendar.MONTH) + 1;
		if (monthNow >= 3 && monthNow <= 8)
			semesterFlag = 1;
		else
			semesterFlag = 0;
		dataService = AccountService.getInstance();
		// The loading indicator is shown before the background thread starts the load.
		LoadingUtil.show(this);
		new Thread(loadRunnable).start();

	}

	/**
	 * These field initializers run when the activity is constructed, before onCreate, and each
	 * receives this activity.
	 */
	Runnable loadRunnable = new CourseListLoadTask(this);

	Handler handler = new CourseListHandler(this);

	/**
	 * Commits whatever transaction the field holds at that moment, together with the plan fragment
	 * add. A transaction can be committed only once, so this should run once per transaction begun
	 * in initViews.
	 */
	final void showPlanFragment() {
		planFragment = new TimePickerFragment();
		currentFragment = planFragment;
		fragmentTransaction.add(R.id.listLayout, planFragment);
		fragmentTransaction.commit();
		selectTab(1);
	}

	/**
	 * Works like the course detail version, but added fragments get no tag, so findFragmentByTag
	 * will not locate them.
	 */
	public void switchFragment(Fragment fragment) {
		if (currentFragment != fragment) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			if (!fragment.isAdded()) {
				transaction.hide(currentFragment).add(R.id.listLayout, fragment)
						.commit();
			} else {
				transaction.hide(currentFragment).show(fragment).commit();
			}
			currentFragment = fragment;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 100 is forwarded, and it goes to the plan fragment whatever the request
		// code was; other result codes are ignored.
		switch (resultCode) {
		case 100:
			planFragment.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onClick(View v) {

		fragmentTransaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		case R.id.planLayout:
			// Returning to the plan tab restores its title, hides the reminder text and shows the
			// add button.
			if (selectedTab != 1) {
				titleText.setText("学习计划");
				reminderText.setVisibility(View.GONE);
				addButton.setVisibility(View.VISIBLE);
				addButton.setImageResource(2130837808);
				if (planFragment == null) {
					planFragment = new TimePickerFragment();
				}
				switchFragment(planFragment);
				selectTab(1);
			}
			break;
		case R.id.schoolLayout:
			if (selectedTab != 0) {
				titleText.setText("学校课程表");
				reminderText.setVisibility(View.VISIBLE);
				addButton.setVisibility(View.GONE);
				// The school fragment is built once, with schoolCourses as its argument at the
				// moment the tab is first opened.
				if (schoolFragment == null) {
					schoolFragment = new TimetableFragment();
					Bundle bundle = new Bundle();
					bundle.putSerializable("mList",
							(Serializable) schoolCourses);
					schoolFragment.setArguments(bundle);
				}
				switchFragment(schoolFragment);
				selectTab(0);
			}
			break;
		case R.id.trlistLayout:
			if (selectedTab != 2) {
				titleText.setText("培训课程表");
				reminderText.setVisibility(View.GONE);
				addButton.setVisibility(View.GONE);
				if (trainingFragment == null) {
					trainingFragment = new WeekFragment();
				}
				switchFragment(trainingFragment);
				selectTab(2);
			}
			break;
		case R.id.backText:
		case R.id.backImage:
			// The index is reset so the next instance opens on the study plan tab.
			selectedTab = 1;
			finish();
			break;
		// The add button opens MyPlanActivity with type 0.
		case R.id.companyRightImg:
			Bundle bd = new Bundle();
			bd.putInt("type", 0);
			ActivityNavigator.startActivity(this, MyPlanActivity.class, bd);
			break;
		case R.id.companyRightText://课程表设置
			Bundle bditem = new Bundle();
			bditem.putSerializable("mList", (Serializable) schoolCourses);
			ActivityNavigator.startActivity(this, CourseSetActivity.class, bditem);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903064);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses are consumed by returning true after resetting the tab and finishing; other
		// keys fall through to the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			selectedTab = 1;
			finish();
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}
}
