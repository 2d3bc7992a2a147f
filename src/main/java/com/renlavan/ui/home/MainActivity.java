package com.renlavan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.renlavan.R;

/**
 * The main screen: the bottom tab bar and the fragment of the chosen tab.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    public static MainActivity instance;

    private static final int[] TAB_IDS = { R.id.tab_home, R.id.tab_search, R.id.tab_chat,
            R.id.tab_champion, R.id.tab_me };

    /**
     * 首页、找课、消息、冠军、我的
     */
    private Fragment[] tabs = new Fragment[TAB_IDS.length];

    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        RadioGroup tabBar = (RadioGroup) findViewById(R.id.main_tabs);
        tabBar.setOnCheckedChangeListener(this);
        tabs[0] = new HomeFragment();
        tabs[4] = new HomeFragment2();
        tabBar.check(R.id.tab_home);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChamChooseActivity's filters: 10 排行榜, 11 状元堂, 12 状元记录
        if (resultCode == 10 || resultCode == 11 || resultCode == 12) {
            tabs[3].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    /**
     * Shows the tab's fragment, keeping the others added but hidden.
     */
    private void showTab(int index) {
        if (index == currentTab || tabs[index] == null) {
            return;
        }
        android.support.v4.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            tx.hide(tabs[currentTab]);
        }
        if (tabs[index].isAdded()) {
            tx.show(tabs[index]);
        } else {
            tx.add(R.id.main_fragment, tabs[index]);
        }
        tx.commit();
        currentTab = index;
    }
}
