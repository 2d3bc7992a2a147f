/*
 * Hosts three champion list tabs in a child fragment container and switches between them by hiding
 * and showing fragments, so a hidden tab keeps its state. The first tab is created in initViews;
 * the second and third are created on their first click. Tab highlighting is held in static arrays
 * and a static selected index, which all instances share and the static selectTab updates.
 * Activity results are forwarded to the fragment of the selected tab.
 */
package com.renlavan.ui.champion;

import com.renlavan.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ChampionTabsFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Static, so the value outlives an instance. initViews first highlights the old value, and
     * then selectTab(0) resets it to the first tab.
     */
    private static int selectedTab = 0;
    /**
     * Static view arrays filled by initViews; selectTab reads them, so it must not be called
     * before initViews has run.
     */
    private static LinearLayout[] tabLayouts;
    private static TextView[] tabTexts;
    private View rootView;
    private ChampionListFragment3 firstTab;
    /**
     * Null until this tab is first clicked, when onClick creates it.
     */
    private ChampionListFragment2 secondTab;
    private ChampionRankFragment thirdTab;
    // 当前显示的Fragment
    private Fragment currentFragment;

    private FragmentManager fragmentManager;
    /**
     * Used only by initViews, for the initial set-up transaction.
     */
    private FragmentTransaction fragmentTransaction;

    private void initViews() {

        tabTexts = new TextView[3];
        tabLayouts = new LinearLayout[3];

        tabLayouts[0] = (LinearLayout) rootView
                .findViewById(R.id.champion_dy_layout);
        tabLayouts[1] = (LinearLayout) rootView
                .findViewById(R.id.champion_sc_layout);
        tabLayouts[2] = (LinearLayout) rootView
                .findViewById(R.id.champion_jyz_layout);
        tabTexts[0] = (TextView) rootView.findViewById(R.id.dy_text);
        tabTexts[1] = (TextView) rootView.findViewById(R.id.sc_text);
        tabTexts[2] = (TextView) rootView.findViewById(R.id.jyz_text);

        tabLayouts[0].setOnClickListener(this);
        tabLayouts[1].setOnClickListener(this);
        tabLayouts[2].setOnClickListener(this);

        tabLayouts[selectedTab].setBackgroundResource(R.drawable.tabline_shape);
        tabTexts[selectedTab].setSelected(true);

        // Removes child fragments the framework restored after recreation, so the new first tab is
        // not added on top of a stale copy. getFragments may return null when there are none.
        fragmentManager = this.getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.getFragments() != null) {
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored != null) {
                    fragmentTransaction.remove(restored);
                }
            }
        }

        firstTab = new ChampionListFragment3();
        currentFragment = firstTab;
        // 初始化直接fragment
        fragmentTransaction.add(R.id.sub_tab_content, firstTab);

        // commit schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
        selectTab(0);
    }

    /**
     * Essentially makes the appropriate text view act like radio button
     */
    @SuppressLint("NewApi")
    public static void selectTab(int index) {
        // Example: selectTab(1) gives layout 1 the tabline background and marks its text selected.
        // It clears the background and selection of tabs 0 and 2, and stores 1 in selectedTab.
        for (int i = 0; i < tabTexts.length; i++) {
            if (i == index) {
                tabLayouts[i].setBackgroundResource(R.drawable.tabline_shape);
                tabTexts[i].setSelected(true);
                selectedTab = index;
            } else {
                // setBackground is an API 16 call; the NewApi suppression on this method silences
                // the lint warning for it.
                tabLayouts[i].setBackground(null);
                tabTexts[i].setSelected(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.champion_tabs_fragment, null);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            // Forwarding follows selectedTab. Cases 1 and 2 use the tab fields that onClick
            // creates before it selects those tabs.
            switch (selectedTab) {
                case 0:
                    // 第一页
                    firstTab.onActivityResult(requestCode,
                            resultCode, intent);
                    break;
                case 1:
                    // 第二页
                    secondTab.onActivityResult(requestCode,
                            resultCode, intent);
                    break;
                case 2:
                    // 第三页
                    thirdTab.onActivityResult(requestCode,
                            resultCode, intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 对Fragment进行切换
     */
    public void switchFragment(Fragment fragment) {

        // When the target is already current, nothing changes.
        if (currentFragment != fragment) {
            FragmentTransaction transaction = this.getChildFragmentManager()
                    .beginTransaction();
            // A fragment added for the first time loads through its own onCreateView. One that was
            // added before becomes visible through show, which for ChampionListFragment2 triggers
            // onHiddenChanged(false) and a reload.
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(R.id.sub_tab_content, fragment).commit();
            } else {
                transaction.hide(currentFragment)
                        .show(fragment).commit();
            }
            // 设置当前选中的Fragment
            currentFragment = fragment;
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.champion_dy_layout:
                // Clicking the tab that is already selected is ignored, so that tab is not
                // switched or reloaded.
                if (selectedTab != 0) {
                    switchFragment(firstTab);
                    selectTab(0);
                }
                break;
            case R.id.champion_sc_layout:
                if (selectedTab != 1) {
                    if (secondTab == null) {
                        secondTab = new ChampionListFragment2();
                    }
                    switchFragment(secondTab);
                    selectTab(1);
                }
                break;
            case R.id.champion_jyz_layout:
                if (selectedTab != 2) {
                    if (thirdTab == null) {
                        thirdTab = new ChampionRankFragment();
                    }
                    switchFragment(thirdTab);
                    selectTab(2);
                }
                break;

            default:
                break;
        }
    }


    /**
     * The same reflective reset as in ChampionListFragment2.onDetach; failures are rethrown as
     * RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        // clears the Fragment's private field "mChildFragmentManager" by reflection
        try {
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
