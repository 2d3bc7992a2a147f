/*
 * Two-tab screen that swaps ActionListFragment and ActionHistoryFragment into the container view,
 * with a back button that closes the activity. Tab 0 and its list fragment are shown at start.
 * Tapping the other tab replaces the container content and moves the selected state through
 * selectTab, while tapping the current tab changes nothing. Each fragment is created on first use
 * and the same instance is reused on later switches.
 */
package com.renlavan.ui.action;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

public class MyActionActivity extends FragmentActivity implements View.OnClickListener {
	private ImageView backButton;
	/**
	 * Index 0 is the first tab and 1 the second; texts and layouts share indices, and selectTab
	 * walks both by the length of tabTexts.
	 */
	private TextView[] tabTexts;
	private LinearLayout[] tabLayouts;
	private ActionListFragment listFragment;
	private ActionHistoryFragment recordFragment;

	private FragmentManager fragmentManager;
	/**
	 * A fresh transaction is begun on each click because a committed transaction cannot be
	 * committed again.
	 */
	private FragmentTransaction fragmentTransaction;
	/**
	 * onClick compares against this to avoid replacing a fragment that is already shown.
	 */
	private int currentTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_activity_layout);
		initView();
	}

	private void initView() {
		tabTexts = new TextView[2];
		tabLayouts = new LinearLayout[2];

		backButton = (ImageView) findViewById(R.id.back_btn);
		tabTexts[0] = (TextView) findViewById(R.id.tab_one_text);
		tabTexts[1] = (TextView) findViewById(R.id.tab_two_text);
		tabLayouts[0] = (LinearLayout) findViewById(R.id.tab_one_layout);
		tabLayouts[1] = (LinearLayout) findViewById(R.id.tab_two_layout);

		// Marks tab 0 selected before any fragment is attached; selectTab(0) below sets the same
		// state again.
		tabTexts[currentTab].setSelected(true);
		tabLayouts[currentTab].setSelected(true);

		backButton.setOnClickListener(this);
		tabLayouts[0].setOnClickListener(this);
		tabLayouts[1].setOnClickListener(this);

		fragmentManager = getSupportFragmentManager();

		fragmentTransaction = fragmentManager.beginTransaction();
		listFragment = new ActionListFragment();
		fragmentTransaction.replace(R.id.container, listFragment);
		fragmentTransaction.commit();
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		// Begun on every click, including back or the current tab, but committed only when a tab
		// switch happens.
		fragmentTransaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.tab_one_layout:
			if (currentTab != 0) {
				if (listFragment == null) {
					listFragment = new ActionListFragment();
				}
				fragmentTransaction.replace(R.id.container, listFragment);
				fragmentTransaction.commit();
				selectTab(0);
			}
			break;

		case R.id.tab_two_layout:
			if (currentTab != 1) {
				if (recordFragment == null) {
					recordFragment = new ActionHistoryFragment();
				}
				fragmentTransaction.replace(R.id.container, recordFragment);
				fragmentTransaction.commit();
				selectTab(1);
			}
			break;
		}
	}

	private void selectTab(int i) {
		for (int j = 0; j < tabTexts.length; j++) {
			if (j == i) {
				tabTexts[j].setSelected(true);
				tabLayouts[j].setSelected(true);
				// currentTab changes only when i matches a tab, so an out-of-range i clears every
				// tab and leaves currentTab as it was.
				currentTab = i;
			} else {
				tabTexts[j].setSelected(false);
				tabLayouts[j].setSelected(false);
			}
		}
	}
}
