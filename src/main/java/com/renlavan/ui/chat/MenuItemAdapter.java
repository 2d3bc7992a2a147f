/*
 * Grid adapter for one menu page. It inflates a fresh layout per item and labels it from the
 * item's map entry: the key becomes the text and the value a top drawable.
 */
package com.renlavan.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;

import java.util.List;
import java.util.Map;

public class MenuItemAdapter extends BaseAdapter {
	private ChatActivity activity;
	private List<Map<String, Integer>> items;

	public MenuItemAdapter(ChatActivity activity,
			List<Map<String, Integer>> menuItems) {
		this.items = menuItems;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String text = null;
		int iconResId = -1;
		// Each map is expected to hold one entry; with several, the last one in HashMap iteration
		// order wins.
		for (Map.Entry<String, Integer> e : items.get(position).entrySet()) {
			text = e.getKey();
			iconResId = e.getValue();
		}
		View btnLayout = LayoutInflater.from(activity)
				.inflate(2130903210, null);
		TextView btn = (TextView) btnLayout.findViewById(R.id.textview);
		if (text != null) {
			btn.setText(text);
		}
		// -1 remains only when the map is empty, and such an item gets no icon.
		if (iconResId != -1) {
			btn.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
			btn.setCompoundDrawablePadding(2);
		}
		return btnLayout;
	}

}
