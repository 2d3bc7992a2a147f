/*
 * Shows one course, read from the "info" extra, with its cover, name and teacher under three tabs:
 * course info, chapters and comments. Each tab swaps its fragment into statusLayout by hiding the
 * current one and adding or showing the next. Fragments are tagged with their class name, so a
 * recreated activity can pick up the ones the fragment manager restored. The tab views and
 * selected index are static, so selectTab works on whichever views the latest initViews stored.
 * Activity results are routed to a fragment by request code.
 */
package com.renlavan.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

public class CourseDetailActivity extends FragmentActivity implements
		View.OnClickListener {

	private TextView titleText;
	private ImageView backButton;
	/**
	 * These static arrays are shared by every instance and are rebuilt on each initViews call.
	 */
	private static LinearLayout tabLayouts[];
	private static TextView tabTitles[];
	/**
	 * The static selected index outlives a single activity, but initViews always ends by selecting
	 * tab 0.
	 */
	private static int selectedTab = 0;
	private Fragment currentFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private CourseListFragment courseInfoFragment;
	private Mycourse course;
	private CourseWareFragment chapterFragment;
	private CourseFragment commentFragment;
	private TextView courseNameText;
	private TextView teacherNameText;
	private ImageView coverImage;
	private ImageView moreButton;
	private ImageView infoButton;

	/**
	 * For i = 1, tab 1 is marked selected and tabs 0 and 2 are cleared. An i outside 0..2 clears
	 * every tab and leaves selectedTab unchanged.
	 */
	public static void selectTab(int i) {
		for (int j = 0; j < tabLayouts.length; j++) {
			if (j == i) {
				tabLayouts[j].setSelected(true);
				tabTitles[j].setSelected(true);
				selectedTab = i;
			} else {
				tabLayouts[j].setSelected(false);
				tabTitles[j].setSelected(false);
			}
		}
	}

	private void initViews() {

		tabLayouts = new LinearLayout[3];
		tabTitles = new TextView[3];
		titleText = (TextView) findViewById(R.id.headerTitle);
		backButton = (ImageView) findViewById(R.id.backImage);
		infoButton = (ImageView) findViewById(R.id.statusImg);
		courseNameText = (TextView) findViewById(R.id.coname);
		teacherNameText = (TextView) findViewById(R.id.teaname);
		coverImage = (ImageView) findViewById(R.id.cour_img);
		moreButton = (ImageView) findViewById(R.id.companyRightButton);
		tabLayouts[0] = (LinearLayout) findViewById(R.id.courseinfoLayout);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.chapterLayout);
		tabLayouts[2] = (LinearLayout) findViewById(R.id.commentLayout);
		tabTitles[0] = (TextView) findViewById(R.id.courseinfoText);
		tabTitles[1] = (TextView) findViewById(R.id.chapterText);
		tabTitles[2] = (TextView) findViewById(R.id.commentText);

		moreButton.setVisibility(View.VISIBLE);
		moreButton.setImageResource(2130837738);
		moreButton.setOnClickListener(this);
		// The cover is loaded through the shared image loader, after the course thumb URL has been
		// turned into a full image path.
		RenlavanApplication.imageLoader.displayImage(
				AppGlobals.toFullImagePath(course.getThumb_url()), coverImage,
				RenlavanApplication.displayOptions);
		courseNameText.setText("课程名称:" + course.getRoom_name());
		// When the teacher name is null, the text view keeps whatever the layout gave it.
		if (course.getReal_name() != null) {
			teacherNameText.setText("教师姓名:" + course.getReal_name());
		}
		backButton.setOnClickListener(this);
		tabLayouts[0].setOnClickListener(this);
		tabLayouts[1].setOnClickListener(this);
		tabLayouts[2].setOnClickListener(this);
		infoButton.setOnClickListener(this);
		// This marks the index left from an earlier instance; the selectTab(0) call at the end of
		// this method overrides it.
		tabLayouts[selectedTab].setSelected(true);
		tabTitles[selectedTab].setSelected(true);
		titleText.setText("课程简介");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		// A lookup by class-name tag returns the fragments restored after recreation. Any restored
		// chapter or comment fragment is hidden, and the course info fragment is shown, or created
		// with crId and teacherId arguments if none exists.
		courseInfoFragment = (CourseListFragment) fragmentManager
				.findFragmentByTag(CourseListFragment.class.getName());
		chapterFragment = (CourseWareFragment) fragmentManager
				.findFragmentByTag(CourseWareFragment.class.getName());
		commentFragment = (CourseFragment) fragmentManager
				.findFragmentByTag(CourseFragment.class.getName());
		if (chapterFragment != null) {
			fragmentTransaction.hide(chapterFragment);
		}
		if (commentFragment != null) {
			fragmentTransaction.hide(commentFragment);
		}
		if (courseInfoFragment == null) {
		courseInfoFragment = new CourseListFragment();
		Bundle mybundle = new Bundle();
		mybundle.putLong("crId", course.getCr_id());
		mybundle.putLong("teacherId", course.getTeacher_id());
		courseInfoFragment.setArguments(mybundle);
		fragmentTransaction.add(R.id.statusLayout, courseInfoFragment,
				CourseListFragment.class.getName());
		} else {
			fragmentTransaction.show(courseInfoFragment);
		}
		// currentFragment has to name the visible fragment, because switchFragment hides it before
		// showing the next one.
		currentFragment = courseInfoFragment;
		fragmentTransaction.commit();
		selectTab(0);
	}

	/**
	 * Does nothing when the fragment is already current. Otherwise, in its own committed
	 * transaction, it hides the current fragment and either adds the new one under its class-name
	 * tag or, if already added, shows it.
	 */
	public void switchFragment(Fragment fragment) {
		if (currentFragment != fragment) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			if (!fragment.isAdded()) {
				transaction.hide(currentFragment)
						.add(R.id.statusLayout, fragment,
								fragment.getClass().getName()).commit();
			}else{
				transaction.hide(currentFragment).show(fragment).commit();
			}
			currentFragment = fragment;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 goes to course info, 11 to chapters and 12 to comments. A bare instance
		// is created when none exists so the call has a target. Other codes are ignored.
		switch (requestCode) {
		case 10:
			if (courseInfoFragment == null) {
				courseInfoFragment = new CourseListFragment();
			}

			courseInfoFragment.onActivityResult(requestCode, resultCode, data);
			break;
		case 11:
			if (chapterFragment == null) {
				chapterFragment = new CourseWareFragment();
			}
			chapterFragment.onActivityResult(requestCode, resultCode, data);
			break;
		case 12:
			if (commentFragment == null) {
				commentFragment = new CourseFragment();
			}
			commentFragment.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onClick(View v) {

		fragmentTransaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		case R.id.courseinfoLayout:
			// The guard skips the switch when the tapped tab is already selected.
			if (selectedTab != 0) {

				switchFragment(courseInfoFragment);
				selectTab(0);
			}
			break;
		case R.id.chapterLayout:
			if (selectedTab != 1) {

				// The chapter fragment is created lazily, on first use, with the same crId and
				// teacherId arguments as the course info fragment.
				if (chapterFragment == null) {
					chapterFragment = new CourseWareFragment();
					Bundle mybundle = new Bundle();
					mybundle.putLong("crId", course.getCr_id());
					mybundle.putLong("teacherId", course.getTeacher_id());
					chapterFragment.setArguments(mybundle);
				}
				switchFragment(chapterFragment);
				selectTab(1);
			}
			break;
		case R.id.commentLayout:
			if (selectedTab != 2) {

				if (commentFragment == null) {
					commentFragment = new CourseFragment();
					Bundle mybundle = new Bundle();
					// The comment fragment takes crId as an int, so only the low 32 bits of the
					// long id are passed.
					mybundle.putInt("crId", (int) course.getCr_id());
					commentFragment.setArguments(mybundle);
				}

				switchFragment(commentFragment);
				selectTab(2);

			}
			break;
		case R.id.backImage:
			finish();
			break;
		// The more button opens MyCourseDetailActivity with this course's ids and type 1.
		case R.id.companyRightButton:
			Bundle bd = new Bundle();
			bd.putLong("crId", course.getCr_id());
			bd.putLong("teacherId", course.getTeacher_id());
			bd.putInt("type", 1);
			ActivityNavigator.startActivity(this, MyCourseDetailActivity.class, bd);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903065);
		Bundle bundle = this.getIntent().getExtras();
		// If no course arrives, initViews is skipped and the layout is shown without any data or
		// fragments.
		course = (Mycourse) bundle.getSerializable("info");
		if (course != null) {
			initViews();
		}
	}
}
