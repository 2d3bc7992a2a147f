/*
 * Hosts three tabs that swap fragments into one container. The first tab shows an
 * AttentionListFragment2 created once in initViews, while the second and third tabs create a new
 * MyCourseListFragment or AttentionListFragment on every switch. The tab views and the current
 * index are static so selectTab can be called without an instance, and instance holds the most
 * recently set-up activity.
 */
package com.renlavan.ui.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

public class MyAttentionActivity extends FragmentActivity implements
		OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	/**
	 * These are static and shared by every instance. initViews fills them, so selectTab fails on a
	 * null array if it is called earlier.
	 */
	private static LinearLayout[] tabLayouts;
	private static TextView[] tabTexts;
	private static int currentTab = 0;
	private android.support.v4.app.FragmentManager fragmentManager;
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	private AttentionListFragment2 defaultFragment;
	private MyCourseListFragment evaluateFragment;
	public static MyAttentionActivity instance;
	private AttentionListFragment orderFragment;
	
	/**
	 * Marks only the tab at index as selected and records that index. For example, selectTab(1)
	 * selects tab 1 and clears tabs 0 and 2, while an index outside 0 to 2 clears all three tabs
	 * and leaves currentTab unchanged.
	 */
	public static void selectTab(int index) {
		for (int i = 0; i < tabLayouts.length; i++) {
			if (i == index) {
				tabLayouts[i].setSelected(true);
				tabTexts[i].setSelected(true);
				currentTab = index;
			} else {
				tabLayouts[i].setSelected(false);
				tabTexts[i].setSelected(false);
			}
		}
	}

	private void initViews() {
		instance = this;
		tabLayouts = new LinearLayout[3];
		tabTexts = new TextView[3];
		
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_text);
		tabTexts[0] = (TextView) findViewById(R.id.tab_text1);
		tabTexts[1] = (TextView) findViewById(R.id.tab_text2);
		tabTexts[2] = (TextView) findViewById(R.id.tab_text3);
		
		tabLayouts[0] = (LinearLayout) findViewById(R.id.tab_layout1);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.tab_layout2);
		tabLayouts[2] = (LinearLayout) findViewById(R.id.tab_layout3);
	
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleView.setText("我的关注");
		
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		defaultFragment = new AttentionListFragment2();
		fragmentTransaction.replace(R.id.about_fragment_container,
				defaultFragment);
		fragmentTransaction.commit();
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		// A new transaction is begun on every click, even for the back button, because a committed
		// transaction cannot be reused.
		fragmentTransaction = fragmentManager.beginTransaction();

		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.tab_layout1:
			// Clicking the tab that is already shown does nothing, so the fragment is never
			// replaced with itself.
			if (currentTab != 0) {
				fragmentTransaction.replace(R.id.about_fragment_container,
						defaultFragment);
				fragmentTransaction.commit();
				selectTab(0);
			}
			break;
		case R.id.tab_layout2:
			if (currentTab != 1) {
				evaluateFragment = new MyCourseListFragment();
				fragmentTransaction.replace(R.id.about_fragment_container,
						evaluateFragment);
				fragmentTransaction.commit();
				selectTab(1);
			}
			break;
		case R.id.tab_layout3:
			if (currentTab != 2) {
				orderFragment = new AttentionListFragment();
				fragmentTransaction.replace(R.id.about_fragment_container,
						orderFragment);
				fragmentTransaction.commit();
				selectTab(2);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attention);
		initViews();

	}
}
