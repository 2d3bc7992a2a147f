/*
 * Report screen with four tabs: overview, course, exam and total, whose fragments are swapped into
 * one body frame. Static icon and text arrays plus selectedIndex track which tab is highlighted.
 * initViews publishes the current activity through the static instance field and always starts on
 * the overview tab.
 */
package com.renlavan.ui.report;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;

public class ReportActivity extends FragmentActivity implements OnClickListener {
	/**
	 * Static so that the static selectTab can reach them; initViews replaces them with the current
	 * activity's views.
	 */
	private static ImageView[] iconViews;
	private static TextView[] textViews;
	/**
	 * Static, so its value carries over between activity instances in the same process.
	 */
	private static int selectedIndex = 0;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private WorkListFragment overviewFragment;
	private CourseReportFragment courseReportFragment;
	private ExamReportPagerFragment errorFragment;
	private TotalReportFragment sectionFragment;
	private ImageView backIcon;
	private TextView titleText;
	public static ReportActivity instance = null;
	/**
	 * Highlights the icon and text at index and clears the others. An index outside 0–3 clears all
	 * four and leaves selectedIndex unchanged.
	 */
	public static void selectTab(int index){
		for(int i=0;i<iconViews.length;i++){
			if(i == index){
				iconViews[i].setSelected(true);
				textViews[i].setSelected(true);
				selectedIndex = index;
			}else{
				iconViews[i].setSelected(false);
				textViews[i].setSelected(false);
			}
		}
	}
	private void initViews() {
		instance = this;
		iconViews = new ImageView[4];
		iconViews[0] = (ImageView)findViewById(R.id.reportMain_imageView_overview);
		iconViews[1] = (ImageView)findViewById(R.id.reportMain_imageView_course);
		iconViews[2] = (ImageView)findViewById(R.id.reportMain_imageView_error);
		iconViews[3] = (ImageView)findViewById(R.id.reportMain_imageView_section);
		textViews = new TextView[4];
		textViews[0] = (TextView)findViewById(R.id.reportMain_textView_overview);
		textViews[1] = (TextView)findViewById(R.id.reportMain_textView_course);
		textViews[2] = (TextView)findViewById(R.id.reportMain_textView_error);
		textViews[3] = (TextView)findViewById(R.id.reportMain_textView_section);
		backIcon = (ImageView) this
				.findViewById(R.id.title_imageView_backLeft);
		titleText = (TextView) this
				.findViewById(R.id.title_textView_title);
		// This highlights the tab stored by an earlier instance, but selectTab(0) at the end of
		// initViews turns the highlight back to tab 0.
		iconViews[selectedIndex].setSelected(true);
		textViews[selectedIndex].setSelected(true);
		findViewById(R.id.reportMain_linearLayout_overview).setOnClickListener(this);
		findViewById(R.id.reportMain_linearLayout_course).setOnClickListener(this);
		findViewById(R.id.reportMain_linearLayout_error).setOnClickListener(this);
		findViewById(R.id.reportMain_linearLayout_section).setOnClickListener(this);
		backIcon.setOnClickListener(this);
		backIcon.setVisibility(View.VISIBLE);
		titleText.setText("学习报告");
		fragmentManager = this.getSupportFragmentManager();
		// The overview fragment is created once here and reused when tab 0 is chosen again; the
		// other tabs get a new fragment on each switch.
		transaction = fragmentManager.beginTransaction();
		overviewFragment = new WorkListFragment();
		transaction.replace(R.id.reportMain_frameLayout_body, overviewFragment);
		transaction.commit();
		ReportActivity.selectTab(0);
	}



	@Override
	public void onClick(View v) {
		transaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.reportMain_linearLayout_course:
			if(selectedIndex != 1){
				courseReportFragment = new CourseReportFragment();
				transaction.replace(R.id.reportMain_frameLayout_body, courseReportFragment);
				transaction.commit();
				ReportActivity.selectTab(1);
			}
			break;
		case R.id.reportMain_linearLayout_error:
			if(selectedIndex != 2){
				errorFragment = new ExamReportPagerFragment();
				transaction.replace(R.id.reportMain_frameLayout_body, errorFragment);
				transaction.commit();
				ReportActivity.selectTab(2);
			}
			break;
		case R.id.reportMain_linearLayout_section:
			if(selectedIndex != 3){
				sectionFragment = new TotalReportFragment();
				transaction.replace(R.id.reportMain_frameLayout_body, sectionFragment);
				transaction.commit();
				ReportActivity.selectTab(3);
			}
			break;
		case R.id.reportMain_linearLayout_overview:
			if(selectedIndex != 0){
				transaction.replace(R.id.reportMain_frameLayout_body, overviewFragment);
				transaction.commit();
				ReportActivity.selectTab(0);
			}
			break;
		case R.id.title_imageView_backLeft:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initViews, which looks up views in the layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_main);
		initViews();
	}
}
