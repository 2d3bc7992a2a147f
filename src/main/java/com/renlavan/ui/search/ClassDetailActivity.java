/*
 * Shows a course detail page with three tabs and a bottom bar of buy, download, chat and sign-up
 * actions. The tabs swap the frg_details_content container between a detail fragment, a schedule
 * list and a teacher-info fragment. initViews wires every view, shows the detail fragment with the
 * course id and selects tab 0; onClick then switches tabs or routes the actions. As in the search
 * screen, the tab arrays and currentTab are static, so selectTab depends on initViews having run.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.course.CourseTabsFragment;
import com.renlavan.ui.user.LoginActivity;

/***
 * 课程详情activity
 */
public class ClassDetailActivity extends FragmentActivity implements
		View.OnClickListener {
	private CourseTabsFragment teacherFragment;
	private TextView titleText;
	private ImageView backIcon;
	private android.support.v4.app.FragmentManager fragmentManager;
	private android.support.v4.app.FragmentTransaction transaction;
	private static int currentTab = 0;
	private LinearLayout chatLayout, buyLayout, enrolLayout, downloadLayout;
	private static LinearLayout[] tabLayouts;
	private static TextView[] tabTitles;
	private LayoutFragment detailFragment;
	private CourseListFragment2 scheduleFragment;
	/**
	 * Course id passed as "crId" to the detail and teacher-info fragments; nothing in this class
	 * changes it.
	 */
	private long courseId = 1023456;

	/**
	 * Selects only the tab at currentPosition and stores it in currentTab; indexes 0, 1 and 2 are
	 * detail, schedule and teacher info.
	 */
	public static void selectTab(int currentPosition) {
		for (int i = 0; i < tabLayouts.length; i++) {
			if (i == currentPosition) {
				tabLayouts[i].setSelected(true);
				tabTitles[i].setSelected(true);
				currentTab = currentPosition;
			} else {
				tabLayouts[i].setSelected(false);
				tabTitles[i].setSelected(false);
			}
		}
	}

	private void initViews() {
		tabLayouts = new LinearLayout[3];
		tabTitles = new TextView[3];
		backIcon = (ImageView) findViewById(R.id.top_img);
		titleText = (TextView) findViewById(R.id.top_title);
		tabTitles[0] = (TextView) findViewById(R.id.tab_detail_title);
		tabTitles[1] = (TextView) findViewById(R.id.tab_schedule_title);
		tabTitles[2] = (TextView) findViewById(R.id.tab_teacher_info_title);
		tabLayouts[0] = (LinearLayout) findViewById(R.id.tab_detail);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.tab_schedule);
		tabLayouts[2] = (LinearLayout) findViewById(R.id.tab_teacher_info);
		chatLayout = (LinearLayout) findViewById(R.id.chat_temp);
		buyLayout = (LinearLayout) findViewById(R.id.buy);
		downloadLayout = (LinearLayout) findViewById(R.id.down_temp);
		enrolLayout = (LinearLayout) findViewById(R.id.signup);
		// Restores the highlight of a tab remembered from an earlier instance; selectTab(0) at the
		// end of this method then moves it to the detail tab that is actually shown.
		tabLayouts[currentTab].setSelected(true);
		tabTitles[currentTab].setSelected(true);
		tabLayouts[0].setOnClickListener(this);
		tabLayouts[1].setOnClickListener(this);
		tabLayouts[2].setOnClickListener(this);
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		titleText.setText("课程详情");
		chatLayout.setOnClickListener(this);
		buyLayout.setOnClickListener(this);
		enrolLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		fragmentManager = ClassDetailActivity.this.getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		Bundle bundle = new Bundle();
		bundle.putLong("crId", courseId);
		detailFragment = new LayoutFragment();
		detailFragment.setArguments(bundle);
		transaction.replace(R.id.frg_details_content, detailFragment);
		transaction.commit();
		selectTab(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_detail);
		initViews();
	}

	@Override
	public void onClick(View v) {
		// A transaction is begun for every click but committed only when a tab change replaces the
		// content.
		transaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.top_img:
			finish();
			break;
		case R.id.tab_teacher_info:
			if (currentTab != 2) {
				teacherFragment = new CourseTabsFragment();
				Bundle bundle2 = new Bundle();
				bundle2.putLong("crId", courseId);
				teacherFragment.setArguments(bundle2);
				transaction.replace(R.id.frg_details_content, teacherFragment);
				transaction.commit();
				selectTab(2);
			}
			break;
		case R.id.tab_detail:
			// Reuses the detail fragment made in initViews and hands it a fresh bundle with the
			// same id. The schedule and teacher tabs build a new fragment each time, and of those
			// two only teacher info receives the id.
			if (currentTab != 0) {
				Bundle bundle = new Bundle();
				bundle.putLong("crId", courseId);
				detailFragment.setArguments(bundle);
				transaction.replace(R.id.frg_details_content, detailFragment);
				transaction.commit();
				selectTab(0);
			}
			break;
		case R.id.tab_schedule:
			if (currentTab != 1) {
				scheduleFragment = new CourseListFragment2();
				transaction.replace(R.id.frg_details_content, scheduleFragment);
				transaction.commit();
				selectTab(1);
			}
			break;
		case R.id.buy:
			// A user id of 0 is treated as not logged in. For buy, download and chat, a logged-in
			// user gets no action here.
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(this, LoginActivity.class);
			}
			break;
		case R.id.down_temp:
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(this, LoginActivity.class);
			}
			break;
		case R.id.chat_temp:
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(this, LoginActivity.class);
			}
			break;
		// Sign-up is the one action that proceeds for a logged-in user, opening EnrolActivity
		// without extras.
		case R.id.signup:
			if (BaseApi.getUserId() == 0) {
				ActivityNavigator.startActivity(this, LoginActivity.class);
			} else {
				ActivityNavigator.startActivity(this, EnrolActivity.class);
			}
			break;
		default:
			break;
		}
	}
}
