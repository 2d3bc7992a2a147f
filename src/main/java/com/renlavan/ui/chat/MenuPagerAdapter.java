/*
 * Pages a menu of icon items for a ViewPager, 8 grid items per page. The constructor builds the
 * item list, derives the page count from its size, and creates an AttachmentPanel with the
 * activity as its listener. instantiateItem slices the list for one page into a GridView, backed
 * by a MenuItemAdapter and a MenuClickListener that knows the page number.
 */
package com.renlavan.ui.chat;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renlavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuPagerAdapter extends PagerAdapter implements PageCountProvider {
	private int pageCount;
	private List<Map<String, Integer>> menuItems;
	private boolean enabled = false;
	private int pageItemCount;
	ChatActivity activity;
	private GridView gridView;
	private AttachmentPanel eventPopup;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public MenuPagerAdapter(ChatActivity activity) {
		this.activity = activity;
		menuItems = new ArrayList<Map<String, Integer>>();
		initMenuItems();
		// Four items / 8.0 = 0.5, rounded up to 1 page.
		pageCount = (int) Math.ceil(menuItems.size() / 8.0);
		eventPopup = new AttachmentPanel(activity);
		eventPopup.setOnViewTriggerEventListener(activity);
	}

	private void initMenuItems() {
		Map<String, Integer> map1 = new HashMap<String, Integer>();
		Map<String, Integer> map2 = new HashMap<String, Integer>();
		Map<String, Integer> map3 = new HashMap<String, Integer>();
		Map<String, Integer> map4 = new HashMap<String, Integer>();
		// Each map holds one entry, label to icon resource id, which MenuItemAdapter reads; list
		// order decides which action MenuClickListener runs, so reordering here changes what each
		// tap does.
		map1.put("", 2130837792);
		map2.put("", 2130837819);
		map3.put("", 2130837790);
		map4.put("", 2130837817);
		menuItems.add(map1);
		menuItems.add(map2);
		menuItems.add(map3);
		menuItems.add(map4);
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Object instantiateItem(final View container, int position) {
		List<Map<String, Integer>> tempList = new ArrayList<Map<String, Integer>>();
		// Example with 4 items: position 0 gives 8 > 4, so the page shows 4 - 0 = 4 items.
		if (8 * (position + 1) > menuItems.size()) {
			pageItemCount = menuItems.size() - position * 8;
		} else {
			pageItemCount = 8;
		}
		for (int n = 0; n < pageItemCount; n++) {
			tempList.add(menuItems.get(position * 8 + n));
		}
		View pageView = (LayoutInflater.from(activity)).inflate(
				2130903189, null);
		// gridView is overwritten on each call and so refers to the most recently built page.
		gridView = (GridView) pageView
				.findViewById(R.id.dynamic_grid_item);
		MenuItemAdapter menuItemsAdapter = new MenuItemAdapter(activity,
				tempList);
		gridView.setAdapter(menuItemsAdapter);
		gridView.setOnItemClickListener(new MenuClickListener(this, position));
		((ViewPager)container).addView(pageView);
		// This view is the key that isViewFromObject compares against.
		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == (View) o;
	}
}
