/*
 * Hosts two tabbed screens in one container, swapping a HomeworkFragment or a HomeworkFragment2
 * into R.id.homework_contex when a tab layout is tapped. The static tabs array and currentTab are
 * shared by every instance: selectTab marks exactly one tab image as selected and records its
 * index, and that index is used to ignore taps on the tab already shown. Results from child
 * screens are routed by result code, 100 to the work fragment and 200 to the test fragment.
 */
package com.renlavan.ui.homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;

public class HomeWorkActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * Static so that selectTab can be called without an instance; each initViews call rebuilds it
	 * with this screen's views.
	 */
	private static ImageView[] tabs;
	private static int currentTab = 0;

	private ImageView backButton;
	private TextView titleText;

	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private HomeworkFragment workFragment;
	private HomeworkFragment2 testFragment;

	/**
	 * Walks every tab and selects only the one whose index matches. An index outside 0..1
	 * deselects all of them and leaves currentTab unchanged. initViews must have filled tabs
	 * before this is called.
	 */
	public static void selectTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			if (i == index) {
				tabs[i].setSelected(true);
				currentTab = index;
			} else {
				tabs[i].setSelected(false);
			}
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText.setText("我的作业");
		tabs = new ImageView[2];
		tabs[0] = (ImageView) findViewById(R.id.tab_work);
		tabs[1] = (ImageView) findViewById(R.id.tab_test);
		backButton = (ImageView) findViewById(R.id.titlebar_back_btn);
		titleText = (TextView) findViewById(R.id.menu_bar_name);
		// currentTab is static and may still hold a value from an earlier instance; selectTab(0)
		// below then resets it.
		tabs[currentTab].setSelected(true);

		findViewById(R.id.tab_work_layout).setOnClickListener(this);
		findViewById(R.id.tab_test_layout).setOnClickListener(this);

		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		workFragment = new HomeworkFragment();
		fragmentTransaction.replace(R.id.homework_contex, workFragment);
		fragmentTransaction.commit();
		// Puts the first tab in the selected state to match the work fragment committed just
		// above.
		selectTab(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results that carry an Intent are forwarded. The switch is on resultCode, not
		// requestCode, and matches the 100 and 200 set by WorkDetailActivity and
		// TestDetailActivity.
		if (data != null) {
			switch (resultCode) {
			case 100:
				workFragment.onActivityResult(requestCode, resultCode, data);
				break;

			case 200:
				// testFragment is assigned only in onClick, when the test tab is opened.
				testFragment.onActivityResult(requestCode, resultCode, data);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A new transaction is started on every click, including the back button, because a
		// committed transaction cannot be reused.
		fragmentTransaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.titlebar_back_btn:
			finish();
			break;

		case R.id.tab_work_layout:
			// Tapping the tab that is already shown does nothing, so its fragment is not
			// recreated.
			if (currentTab != 0) {
				titleText.setText("我的作业");
				workFragment = new HomeworkFragment();
				fragmentTransaction.replace(R.id.homework_contex, workFragment);
				fragmentTransaction.commit();
				selectTab(0);
			}
			break;

		case R.id.tab_test_layout:
			if (currentTab != 1) {
				titleText.setText("我的测验");
				testFragment = new HomeworkFragment2();
				fragmentTransaction.replace(R.id.homework_contex, testFragment);
				fragmentTransaction.commit();
				selectTab(1);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homework_activity);
		initViews();
	}

}
