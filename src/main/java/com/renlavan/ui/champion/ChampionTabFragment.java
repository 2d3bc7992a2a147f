/*
 * Container for the ranking area, with three sub-tabs: list (ChampionSearchFragment), award
 * (ChampionFragment) and record (ChampionListFragment). initViews clears restored children, adds
 * the list page and selects tab 0. Clicks create the other pages on first use and switch by hiding
 * and showing them in one container. Results forwarded from the parent go to the page of the
 * currently selected sub-tab.
 */
package com.renlavan.ui.champion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

import java.lang.reflect.Field;

/**
 * @description 显示排行榜下的各个页面的容器fragment
 */
public class ChampionTabFragment extends Fragment implements
		OnClickListener {

	private View rootView;

	/**
	 * Static, filled by each initViews call and read by selectTab, so selectTab must not run
	 * before initViews.
	 */
	private static LinearLayout tabLayouts[]; // 标签布局

	/**
	 * Static index of the highlighted sub-tab, shared across instances; onActivityResult uses it
	 * to choose the target page.
	 */
	private static int selectedTab = 0; // 被选中的标签位置

	private static TextView tabLabels[]; // 标签上的标题

	private Fragment currentFragment;

	private ChampionSearchFragment listFragment;// 排行榜列表页

	private ChampionFragment awardFragment; // 排行榜奖状页fragment

	private ChampionListFragment recordFragment;// 排行榜记录页fragment

	private android.support.v4.app.FragmentManager fragmentManager;

	private FragmentTransaction transaction;

	/**
	 * @description 初始化控件
	 */
	private void initViews() {

		tabLabels = new TextView[3];
		tabLayouts = new LinearLayout[3];
		tabLayouts[0] = (LinearLayout) rootView
				.findViewById(R.id.fl_list_tab);
		tabLayouts[1] = (LinearLayout) rootView
				.findViewById(R.id.fl_award_tab);
		tabLayouts[2] = (LinearLayout) rootView
				.findViewById(R.id.fl_record_tab);

		tabLabels[0] = (TextView) rootView.findViewById(R.id.tv_list);

		tabLabels[1] = (TextView) rootView.findViewById(R.id.tv_award);
		tabLabels[2] = (TextView) rootView.findViewById(R.id.tv_record);

		tabLayouts[0].setOnClickListener(this);
		tabLayouts[1].setOnClickListener(this);
		tabLayouts[2].setOnClickListener(this);

		// 选中默认标签
		tabLayouts[ChampionTabFragment.selectedTab]
				.setBackgroundResource(R.drawable.background_champion_choose);
		// The highlighted tab is whatever the static index held before; selectTab(0) below resets
		// it to the list tab.
		tabLabels[ChampionTabFragment.selectedTab].setSelected(true);

		fragmentManager = getChildFragmentManager();
		transaction = fragmentManager
				.beginTransaction();
		// Removes children restored from saved state in the same transaction that adds the new
		// list page, so only one list page ends up in the container.
		if (fragmentManager.getFragments() != null) {
			for (Fragment restored : fragmentManager.getFragments()) {
				if (restored != null) {
					transaction.remove(restored);
				}
			}
		}
		listFragment = new ChampionSearchFragment();
		currentFragment = listFragment;
		transaction.add(R.id.fl_champion_content, listFragment);
		transaction.commit();
		ChampionTabFragment.selectTab(0);

	}

	/**
	 * @description 选择标签
	 */
	@SuppressLint("NewApi")
	public static void selectTab(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		for (int i = 0; i < tabLabels.length; i++) {
			// The chosen tab gets the highlight background and the others have theirs cleared.
			// setBackground needs API 16, which the lint suppression hides.
			if (i == index) {
				tabLayouts[i]
						.setBackgroundResource(R.drawable.background_champion_choose);
				tabLabels[i].setSelected(true);
				selectedTab = index;
			} else {
				tabLayouts[i].setBackground(null);
				tabLabels[i].setSelected(false);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.f_champion, null);
		this.initViews();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// Routes by the selected sub-tab rather than by result code; the award and record
			// pages exist only after their first click.
			switch (selectedTab) {
			case 0:// 如果是列表页
				listFragment.onActivityResult(requestCode, resultCode, data);
				break;
			case 1:// 如果是奖状页
				awardFragment.onActivityResult(requestCode, resultCode, data);
				break;
			case 2:// 如果是记录页
				recordFragment.onActivityResult(requestCode, resultCode, data);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * @description fragment的切换
	 */
	public void switchFragment(Fragment toFragment) {

		// Does nothing for the current page. Otherwise it hides that page and adds or shows the
		// target, so each page keeps its state across switches.
		if (currentFragment != toFragment) {
			FragmentTransaction fragmentTransaction = getChildFragmentManager()
					.beginTransaction();
			// 先判断是否被add过
			if (!toFragment.isAdded()) {
				// 隐藏当前的fragment，添加下一个到容器中
				fragmentTransaction.hide(currentFragment)
						.add(R.id.fl_champion_content, toFragment).commit();
			} else {
				// 隐藏当前的fragment，显示下一个
				fragmentTransaction.hide(currentFragment).show(toFragment)
						.commit();
			}
			currentFragment = toFragment;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_list_tab:

			// The list page always exists after initViews, so it is never created here.
			if (selectedTab != 0) {
				switchFragment(listFragment);
				ChampionTabFragment.selectTab(0);
			}
			break;
		case R.id.fl_award_tab:
			if (selectedTab != 1) {
				if (awardFragment == null) {
					awardFragment = new ChampionFragment();
				}
				switchFragment(awardFragment);
				ChampionTabFragment.selectTab(1);
			}
			break;
		case R.id.fl_record_tab:
			if (selectedTab != 2) {
				if (recordFragment == null) {
					recordFragment = new ChampionListFragment();
				}
				switchFragment(recordFragment);
				ChampionTabFragment.selectTab(2);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// 通过反射清空父类的字段mChildFragmentManager
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);

		}
	}
}
