/*
 * Top-level champion screen with three tabs, ranking (ChampionTabFragment), hall
 * (ChampionHallFragment) and record (ChampionTabsFragment), shown one at a time in one container.
 * initViews drops any restored child fragments, adds the ranking page and marks tab 0. Tab clicks
 * create the other pages on first use and swap them in through switchFragment, which hides the old
 * page rather than removing it. The choose button opens ChamChooseActivity with the current tab's
 * type, and onActivityResult routes results to the page whose result code matches.
 */
package com.renlavan.ui.champion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.util.ActivityNavigator;

import java.lang.reflect.Field;

/**
 * @description 状元显示页的顶层fragment
 */
public class ChampionHomeFragment extends Fragment implements
        OnClickListener {

    private View rootView;

    private LinearLayout firstTabLayout; // 排行榜标签布局
    private LinearLayout secondTabLayout; // 状元堂标签布局

    private LinearLayout thirdTabLayout;// 状元纪录标签布局

    /**
     * Static, so it is shared by every instance and outlives the view. Tab clicks compare against
     * it to skip re-selecting the tab already shown.
     */
    private static int selectedTab = 0; // 被选中的标签位置
    /**
     * Static arrays of the three tab views, rebuilt by each initViews call; selectTab needs them
     * filled first or it fails on a null array.
     */
    private static ImageView[] tabIcons; // 标签的图标
    private static TextView[] tabLabels; // 标签上的标题
    private Fragment currentFragment;
    private ImageView chooseButton;// 选择按钮

    private ChampionTabFragment rankFragment; // 排行榜页
    private ChampionHallFragment hallFragment; // 状元堂页
    private ChampionTabsFragment recordFragment;// 状元记录页

    private android.support.v4.app.FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    /**
     * 1, 2 or 3 for ranking, hall or record. It is set on every tab click, even on the
     * already-selected tab, and the choose button sends it as the "type" extra.
     */
    private int chooseType = 1;// 选择类型，默认是排行榜

    /**
     * @description 初始化控件
     */
    private void initViews() {
        tabIcons = new ImageView[3];
        tabLabels = new TextView[3];
        firstTabLayout = (LinearLayout) rootView.findViewById(R.id.fl_tab1);
        secondTabLayout = (LinearLayout) rootView.findViewById(R.id.fl_tab2);

        thirdTabLayout = (LinearLayout) rootView.findViewById(R.id.fl_tab3);

        tabIcons[0] = (ImageView) rootView.findViewById(R.id.iv_tab1);
        tabIcons[1] = (ImageView) rootView.findViewById(R.id.iv_tab2);
        tabIcons[2] = (ImageView) rootView.findViewById(R.id.iv_tab3);

        tabLabels[0] = (TextView) rootView.findViewById(R.id.tv_tab1);
        tabLabels[1] = (TextView) rootView.findViewById(R.id.tv_tab2);
        tabLabels[2] = (TextView) rootView.findViewById(R.id.tv_tab3);

        chooseButton = (ImageView) rootView.findViewById(R.id.iv_choose);
        chooseButton.setOnClickListener(this);

        secondTabLayout.setOnClickListener(this);
        firstTabLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);

        // 选中默认标签
        tabIcons[selectedTab].setVisibility(View.VISIBLE);
        // The tab marked here is whatever the static field still holds, possibly from an earlier
        // view; selectTab(0) below moves the mark back to the ranking tab.
        tabLabels[selectedTab].setSelected(true);
        fragmentManager = getChildFragmentManager();
        transaction = fragmentManager
                .beginTransaction();
        // Removes fragments the child manager may have restored from saved state, in the same
        // transaction that adds the new ranking page, so the container holds only that page.
        if (fragmentManager.getFragments() != null) {
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored != null) {
                    transaction.remove(restored);
                }
            }
        }
        rankFragment = new ChampionTabFragment();

        currentFragment = rankFragment;
        transaction.add(R.id.fl_content, rankFragment);
        transaction.commit();
        // Resets the static selection to tab 0 so it matches the page just added.
        ChampionHomeFragment.selectTab(0);

    }

    /**
     * @description 选择标签
     */
    public static void selectTab(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        for (int i = 0; i < tabIcons.length; i++) {
            // Only the matching index updates selectedTab. An index outside 0 to 2 clears all
            // three marks and leaves selectedTab unchanged.
            if (i == index) {
                tabIcons[i].setVisibility(View.VISIBLE);
                tabLabels[i].setSelected(true);
                selectedTab = index;
            } else {
                tabIcons[i].setVisibility(View.GONE);
                tabLabels[i].setSelected(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mainf_champion, null);
        this.initViews();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Dispatches on resultCode: 10 goes to ranking, 11 to hall and 12 to record. The hall
            // and record pages are null until their tab is first opened, so their results are
            // dropped until then; other codes are ignored.
            switch (resultCode) {
                case 10:// 如果是排行榜

                    rankFragment.onActivityResult(requestCode, resultCode, data);

                    break;
                case 11:// 如果是状元堂
                    if (hallFragment != null) {
                        hallFragment.onActivityResult(requestCode, resultCode, data);
                    }

                    break;
                case 12:// 如果是状元记录
                    if (recordFragment != null) {
                        recordFragment.onActivityResult(requestCode, resultCode, data);
                    }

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

        // Reselecting the current page does nothing. A page that was never added is added to the
        // container, otherwise it is just shown, so hidden pages keep their views and state.
        if (currentFragment != toFragment) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager()
                    .beginTransaction();
            // 先判断是否被add过
            if (!toFragment.isAdded()) {
                // 隐藏当前的fragment，添加下一个到容器中
                fragmentTransaction.hide(currentFragment)
                        .add(R.id.fl_content, toFragment).commit();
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
        transaction = fragmentManager.beginTransaction();
        switch (v.getId()) {

            case R.id.fl_tab1:
                chooseType = 1;
                // The static selectedTab guard skips the switch when this tab is already shown.
                if (selectedTab != 0) {
                    switchFragment(rankFragment);
                    ChampionHomeFragment.selectTab(0);
                }
                break;

            case R.id.fl_tab2:
                chooseType = 2;
                if (selectedTab != 1) {
                    // The page is created on the first click only and reused afterwards.
                    if (hallFragment == null) {
                        hallFragment = new ChampionHallFragment();
                    }
                    switchFragment(hallFragment);
                    ChampionHomeFragment.selectTab(1);
                }
                break;
            case R.id.fl_tab3:
                chooseType = 3;
                if (selectedTab != 2) {
                    if (recordFragment == null) {
                        recordFragment = new ChampionTabsFragment();
                    }
                    switchFragment(recordFragment);
                    ChampionHomeFragment.selectTab(2);
                }
                break;
            case R.id.iv_choose:
                // The type follows chooseType and so names the tab clicked last; if chooseType
                // were outside 1 to 3 the bundle would carry no type.
                Bundle data = new Bundle();
                if (chooseType == 1) {
                    // 排行榜
                    data.putInt("type", 1);
                } else if (chooseType == 2) {
                    // 状元堂
                    data.putInt("type", 2);
                } else if (chooseType == 3) {
                    // 状元记录
                    data.putInt("type", 3);
                }
                ActivityNavigator.startActivity(getActivity(), ChamChooseActivity.class, data, 0);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        // Same reflection reset of the child-manager field as in the other fragments; a failure
        // surfaces as a RuntimeException.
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
