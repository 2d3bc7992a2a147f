/*
 * Shows four tabs and swaps one list fragment into R.id.tab_content for each tab, passing along
 * the crId from this fragment's arguments plus a type equal to the tab index. onCreateView reads
 * crId. initViews then wires the four tab texts and three icons to onClick and loads tab 0 through
 * the child fragment manager. onClick maps each view id to a tab, replaces the content only when
 * that tab is not already selected, and calls selectTab to move the highlight. The selected index
 * and the text array are static, so every instance shares them.
 */
package com.renlavan.ui.course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.ui.search.ClassListFragment;
import com.renlavan.ui.search.ClassListFragment2;
import com.renlavan.ui.search.CourseListFragment;
import com.renlavan.ui.search.TeacherListFragment;

public class CourseTabsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Static, so a new instance starts from whatever tab the last one left selected until
	 * initViews moves the highlight back to 0.
	 */
	private static int selectedTab = 0;
	private static TextView[] tabTexts;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	private ImageView tab1Icon;
	private ImageView tab2Icon;
	private ImageView tab3Icon;
	private ClassListFragment2 firstFragment;
	private ClassListFragment fourthFragment;
	private CourseListFragment secondFragment;
	private TeacherListFragment thirdFragment;
	private Bundle arguments;
	private View rootView;

	private long crId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.main_tabs_fragment, null);
		arguments = getArguments();
		// getArguments must be non-null, so the creator has to supply a Bundle holding crId, as
		// MyCourseDetailActivity does for its intro tab.
		crId = arguments.getLong("crId");
		initViews();
		return rootView;
	}

	/**
	 * 初始化视图组件
	 */
	private void initViews(){

		tabTexts = new TextView[4];
		tabTexts[0] = (TextView) rootView.findViewById(R.id.text1);
		tabTexts[1] = (TextView) rootView.findViewById(R.id.text2);
		tabTexts[2] = (TextView) rootView.findViewById(R.id.text3);
		tabTexts[3] = (TextView) rootView.findViewById(R.id.text4);
		tab1Icon = (ImageView) rootView.findViewById(R.id.icon2);
		tab2Icon = (ImageView) rootView.findViewById(R.id.icon3);
		tab3Icon = (ImageView) rootView.findViewById(R.id.icon4);
		// Highlights the tab remembered in the static field first; selectTab(0) below then moves
		// the highlight to tab 0 to match the content loaded here.
		tabTexts[selectedTab].setSelected(true);
		tabTexts[0].setOnClickListener(this);
		tabTexts[1].setOnClickListener(this);
		tabTexts[2].setOnClickListener(this);
		tabTexts[3].setOnClickListener(this);
		tab3Icon.setOnClickListener(this);
		tab1Icon.setOnClickListener(this);
		tab2Icon.setOnClickListener(this);

		fragmentManager = getChildFragmentManager();
		transaction = fragmentManager.beginTransaction();

		firstFragment = new ClassListFragment2();
		Bundle params = new Bundle();
		params.putLong("crId", crId);
		params.putInt("type", 0);
		firstFragment.setArguments(params);
		transaction.replace(R.id.tab_content, firstFragment);
		transaction.commit();
		selectTab(0);
	}

	/**
	 * 更改被选择的项
	 */
	public static void selectTab(int tabNum){
		// Walks all four texts so only the matching one stays selected; a tabNum outside 0..3
		// clears every highlight and leaves selectedTab unchanged.
		for(int i = 0; i < tabTexts.length; i++){
			if (i == tabNum) {
				selectedTab = tabNum;
				tabTexts[i].setSelected(true);
			}else {
				tabTexts[i].setSelected(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A new transaction is begun on every click, but it is committed only when the tab
		// actually changes.
		transaction = fragmentManager.beginTransaction();
		switch (v.getId()) {
		case R.id.text1:
			if (selectedTab !=0) {
				Bundle params = new Bundle();
				params.putLong("crId", crId);
				params.putInt("type", 0);
				// Tab 0 reuses the fragment instance from initViews and only gets fresh arguments,
				// while the other tabs build a new fragment on each switch.
				firstFragment.setArguments(params);
				transaction.replace(R.id.tab_content, firstFragment);
				transaction.commit();
				selectTab(0);
			}
			break;
		// Each icon shares a case with a text: icon2 goes to tab 1, icon3 to tab 2 and icon4 to
		// tab 3; tab 0 has no icon.
		case R.id.icon2:
		case R.id.text2:
			if (selectedTab !=1) {
				secondFragment = new CourseListFragment();
				Bundle params = new Bundle();
				params.putLong("crId", crId);
				params.putInt("type", 1);
				secondFragment.setArguments(params);
				transaction.replace(R.id.tab_content, secondFragment);
				transaction.commit();
				selectTab(1);
			}
			break;
		case R.id.icon3:
		case R.id.text3:
			if (selectedTab !=2) {
				thirdFragment = new TeacherListFragment();
				Bundle params = new Bundle();
				params.putLong("crId", crId);
				params.putInt("type", 2);
				thirdFragment.setArguments(params);
				transaction.replace(R.id.tab_content, thirdFragment);
				transaction.commit();
				selectTab(2);
			}
			break;
		case R.id.icon4:
		case R.id.text4:
			if (selectedTab !=3) {
				fourthFragment = new ClassListFragment();
				Bundle params = new Bundle();
				params.putLong("crId", crId);
				params.putInt("type", 3);
				fourthFragment.setArguments(params);
				transaction.replace(R.id.tab_content, fourthFragment);
				transaction.commit();
				selectTab(3);
			}
			break;
		}

	}

}
