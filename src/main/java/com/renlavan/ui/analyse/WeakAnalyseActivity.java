/*
 * Hosts three tabs that each show a fragment in R.id.content: the first fragment is created at
 * startup, the other two on their first selection. Switching hides the current fragment and shows
 * or adds the target, so fragments keep their views and state instead of being rebuilt. Tab
 * highlighting lives in static arrays and the static currentTab, so selectTab works without an
 * instance, but only after initViews has filled those arrays.
 */
package com.renlavan.ui.analyse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

public class WeakAnalyseActivity extends FragmentActivity implements
		OnClickListener {
	private TextView titleView;
	private ImageView backButton;
	private LinearLayout firstTabLayout, secondTabLayout, thirdTabLayout;
	/**
	 * Static, so the value outlives the activity, but initViews still ends by selecting tab 0 on
	 * every creation.
	 */
	private static int currentTab = 0;
	private static ImageView[] tabIcons;
	private static TextView[] tabLabels;
	private FragmentManager fragmentManager;
	private WeaknessFragment collectFragment;
	private WeaknessSurfaceFragment weakListFragment;
	private SolutionListFragment planListFragment;
	private FragmentTransaction transaction;
	private Fragment currentFragment;

	/**
	 * Selects exactly one icon and label pair, e.g. selectTab(1) selects index 1, deselects 0 and
	 * 2 and sets currentTab to 1; a tab outside 0 to 2 deselects all and leaves currentTab
	 * unchanged.
	 */
	public static void selectTab(int tab) {
		for (int i = 0; i < tabIcons.length; i++) {
			if (i == tab) {
				tabIcons[i].setSelected(true);
				tabLabels[i].setSelected(true);
				currentTab = tab;
			} else {
				tabIcons[i].setSelected(false);
				tabLabels[i].setSelected(false);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_weakness);
		initViews();
	}

	private void initViews() {
		tabIcons = new ImageView[3];
		tabLabels = new TextView[3];
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) this.findViewById(R.id.back_button);

		tabIcons[0] = (ImageView) findViewById(R.id.first_tab_icon);
		tabIcons[1] = (ImageView) findViewById(R.id.second_tab_icon);
		tabIcons[2] = (ImageView) findViewById(R.id.third_tab_icon);
		tabLabels[0] = (TextView) findViewById(R.id.first_tab_label);
		tabLabels[1] = (TextView) findViewById(R.id.second_tab_label);
		tabLabels[2] = (TextView) findViewById(R.id.third_tab_label);

		firstTabLayout = (LinearLayout) findViewById(R.id.first_tab_layout);
		secondTabLayout = (LinearLayout) findViewById(R.id.second_tab_layout);
		thirdTabLayout = (LinearLayout) findViewById(R.id.third_tab_layout);
		firstTabLayout.setOnClickListener(this);
		secondTabLayout.setOnClickListener(this);
		thirdTabLayout.setOnClickListener(this);
		titleView.setText("弱点采集");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		// First highlights the tab left in the static currentTab; selectTab(0) at the end then
		// moves the highlight to the first tab.
		tabIcons[currentTab].setSelected(true);
		tabLabels[currentTab].setSelected(true);
		fragmentManager = this.getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// Fragments restored by the framework after recreation are removed in the same transaction
		// that adds the new first fragment, so only one copy ends up in the container.
		if (fragmentManager.getFragments() != null) {
			for (Fragment restored : fragmentManager.getFragments()) {
				if (restored != null) {
					transaction.remove(restored);
				}
			}
		}
		collectFragment = new WeaknessFragment();
		transaction.add(R.id.content, collectFragment);
		currentFragment = collectFragment;
		transaction.commit();
		selectTab(0);
	}

	public void switchFragment(Fragment to) {
		// Switching to the fragment already shown does nothing; otherwise the target is added on
		// first use and only shown afterwards.
		if (currentFragment != to) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			if (!to.isAdded()) {
				transaction.hide(currentFragment).add(R.id.content, to)
						.commit();
			} else {
				transaction.hide(currentFragment).show(to).commit();
			}
			currentFragment = to;
		}

	}

	@Override
	public void onClick(View view) {
		transaction = fragmentManager.beginTransaction();
		switch (view.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.first_tab_layout:
			// Comparing with currentTab skips the title change and fragment switch when the tab is
			// already shown.
			if (currentTab != 0) {
				titleView.setText("弱点采集");
				switchFragment(collectFragment);
				selectTab(0);
			}
			break;
		case R.id.second_tab_layout:
			if (currentTab != 1) {
				titleView.setText("弱点列表");
				// Created lazily and kept in the field, so later visits show the same instance
				// with its state.
				if (weakListFragment == null) {
					weakListFragment = new WeaknessSurfaceFragment();
				}
				switchFragment(weakListFragment);
				selectTab(1);
			}
			break;
		case R.id.third_tab_layout:
			if (currentTab != 2) {
				titleView.setText("方案列表");
				if (planListFragment == null) {
					planListFragment = new SolutionListFragment();
				}
				switchFragment(planListFragment);
				selectTab(2);
			}
			break;
		default:
			break;
		}

	}

}
