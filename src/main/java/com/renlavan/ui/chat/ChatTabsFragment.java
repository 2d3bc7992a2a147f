/*
 * Hosts a two-tab chat screen, a session list and a chat list, swapped into the chat_view_activity
 * container through the child fragment manager. onCreateView inflates the layout, and initViews
 * wires both tab buttons to onClick and shows a SessionListFragment first. Tab highlight state
 * lives in static arrays and a static selectedTab. The static selectTab can therefore be called
 * from elsewhere, but only after initViews has filled those arrays.
 */
package com.renlavan.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavan.R;

import java.lang.reflect.Field;

public class ChatTabsFragment extends android.support.v4.app.Fragment implements
		View.OnClickListener {

	/**
	 * Static, so it outlives a single fragment instance; initViews first highlights whatever tab
	 * was last selected, then selectTab(0) resets it, for example from 1 to 0.
	 */
	private static int selectedTab = 0;
	private View rootView;

	private static LinearLayout[] tabLayouts;

	private static TextView[] tabTitles;

	private android.support.v4.app.FragmentManager fm;// 获取fragment管理类
	private android.support.v4.app.FragmentTransaction ft;
	private SessionListFragment sa;
	private ChatListFragment ca;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		tabLayouts = new LinearLayout[2];
		tabTitles = new TextView[2];

		tabLayouts[0] = (LinearLayout) rootView
				.findViewById(R.id.chat_session_tablayout);
		// 获取联系人列表页面按钮
		tabLayouts[1] = (LinearLayout) rootView
				.findViewById(R.id.chat_contact_tablayout);

		// 获取会话列表页面显示title
		tabTitles[0] = (TextView) rootView
				.findViewById(R.id.chat_session_title);
		// 联系人列表页面显示title
		tabTitles[1] = (TextView) rootView
				.findViewById(R.id.chat_contact_title);
		// 获取聊天界面按钮选中的样式
		tabLayouts[selectedTab].setSelected(true);
		// 获取title的文字样式--事实性变化的时候用到改变显示字颜色
		tabTitles[selectedTab].setSelected(true);

		// 聊天会话列表页面按钮监听事件
		tabLayouts[0].setOnClickListener(this);
		// 聊天页面按钮监听事件
		tabLayouts[1].setOnClickListener(this);
		// 获取聊天总的页面
		fm = getChildFragmentManager();
		// 获取事物
		ft = fm.beginTransaction();
		// 聊天会话管理页面的类
		sa = new SessionListFragment();
		ft.replace(R.id.chat_view_activity, sa);
		ft.commit();
		selectTab(0);

	}

	/**
	 * Marks only tab i as selected in both the layout and title arrays and records it; an i
	 * outside 0..1 clears both highlights and leaves selectedTab unchanged.
	 */
	public static void selectTab(int i) {
		for (int j = 0; j < tabLayouts.length; j++) {
			if (j == i) {
				tabLayouts[j].setSelected(true);
				tabTitles[j].setSelected(true);
				selectedTab = i;
			} else {
				tabLayouts[j].setSelected(false);
				tabTitles[j].setSelected(false);
			}
		}
	}

	/**
	 * 当前fragment布局设置
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 当前聊天页面布局
		rootView = inflater.inflate(R.layout.tabs_chat, null);
		initViews();
		return rootView;
	}

	/**
	 * 聊天会话列表和联系人列表切换按钮事件处理
	 */
	@Override
	public void onClick(View v) {

		// 获取每次切换事物
		ft = fm.beginTransaction();
		// A fresh fragment is created on every switch, so the replaced list's state is not kept;
		// tapping the tab already shown commits nothing.
		switch (v.getId()) {
		// 聊天会话列表按钮点击
		case R.id.chat_session_tablayout:
			// 如果当前页面选择的不是第一个tab则跳转到会话列表页面，否则显示当前页面
			if (selectedTab != 0) {
				sa = new SessionListFragment();
				ft.replace(R.id.chat_view_activity, sa);
				ft.commit();
				selectTab(0);
			}
			break;
		// 联系人列表页面点击
		case R.id.chat_contact_tablayout:
			// 当前在聊天页面，如果选择的不是第二个tab，则进入聊天页面，否则显示当前页面
			if (selectedTab != 1) {
				ca = new ChatListFragment();
				ft.replace(R.id.chat_view_activity, ca);
				ft.commit();
				selectTab(1);

			}

			break;
		default:
			break;
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the private field mChildFragmentManager of the support fragment class by
		// reflection; if that field is missing, this throws.
		try {
			Field childFragmentManager = android.support.v4.app.Fragment.class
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
