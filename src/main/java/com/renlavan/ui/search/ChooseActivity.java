/*
 * Hosts a three-tab search screen that swaps one container, frg_3_content, between a course
 * search, a teacher search and an institute filter. onCreate inflates the layout, and initViews
 * wires the tabs, shows the course fragment and marks tab 0. Each tab click then replaces the
 * container and calls selectTab. The tab views and currentTab are static, so selectTab works only
 * after initViews has filled them, and the selected index outlives a single activity instance.
 */
package com.renlavan.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

public class ChooseActivity extends FragmentActivity implements View.OnClickListener {

	private SearchFragment courseFragment;
	private SearchFragment3 oneToOneFragment;
	private SearchFilterFragment classFragment;
	/**
	 * Set to the running activity in initViews, so it points at the most recently created
	 * instance.
	 */
	public static ChooseActivity instance;
	private ImageView backIcon;
	private TextView titleText;
	private android.support.v4.app.FragmentTransaction transaction;
	private android.support.v4.app.FragmentManager fragmentManager;
	/**
	 * Index 0 to 2 of the selected tab; onClick compares it with the clicked tab, so reselecting a
	 * tab does nothing.
	 */
	private static int currentTab = 0;
	private static LinearLayout[] tabLayouts;
	private static TextView[] tabTitles;

	/**
	 * Marks only the tab at currentPosition as selected and records it in currentTab; an index
	 * outside 0 to 2 leaves every tab deselected and currentTab unchanged.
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
		instance = this;
		tabLayouts = new LinearLayout[3];
		tabTitles = new TextView[3];
		backIcon = (ImageView) findViewById(R.id.top_img);
		tabLayouts[0] = (LinearLayout) findViewById(R.id.tab_course);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.tab_teacher);
		tabLayouts[2] = (LinearLayout) findViewById(R.id.tab_institute);
		tabTitles[0] = (TextView) findViewById(R.id.tab_course_title);
		tabTitles[1] = (TextView) findViewById(R.id.tab_teacher_title);
		tabTitles[2] = (TextView) findViewById(R.id.tab_institute_title);
		titleText = (TextView) findViewById(R.id.top_title);
		titleText.setText("老师&课程");
		// Highlights the tab remembered from an earlier instance; selectTab(0) below then moves
		// the highlight to the course tab, whose fragment is the one shown first.
		tabLayouts[currentTab].setSelected(true);
		tabTitles[currentTab].setSelected(true);
		tabLayouts[0].setOnClickListener(this);
		tabLayouts[1].setOnClickListener(this);
		tabLayouts[2].setOnClickListener(this);
		backIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(this);
		fragmentManager = ChooseActivity.this.getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		courseFragment = new SearchFragment();
		transaction.replace(R.id.frg_3_content, courseFragment);
		transaction.commit();
		selectTab(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complex_search);
		initViews();
	}

	@Override
	public void onClick(View v) {
		transaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.top_img:
			finish();
			break;
		case R.id.tab_teacher:
			if (currentTab != 1) {
				oneToOneFragment = new SearchFragment3();
				transaction.replace(R.id.frg_3_content, oneToOneFragment);
				transaction.commit();
				selectTab(1);
			}
			break;
		case R.id.tab_course:
			if (currentTab != 0) {
				// Reuses the course fragment built in initViews, whereas the teacher and institute
				// tabs get a new fragment on every switch.
				transaction.replace(R.id.frg_3_content, courseFragment);
				transaction.commit();
				selectTab(0);
			}
			break;
		case R.id.tab_institute:
			if (currentTab != 2) {
				classFragment = new SearchFilterFragment();
				transaction.replace(R.id.frg_3_content, classFragment);
				transaction.commit();
				selectTab(2);
			}
			break;
		default:
			break;
		}
	}

}
