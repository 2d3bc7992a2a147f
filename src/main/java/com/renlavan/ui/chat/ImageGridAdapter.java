/*
 * Fills an emotion grid with one image per map entry, taken from that map's image key as a
 * drawable id, plus one extra trailing cell. The count is the list size plus one. The cell at
 * position items.size() shows the fixed eb_022 drawable instead of a map entry.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlavan.R;

import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {
	private List<Map<String, Object>> items;
	private Context context;

	public ImageGridAdapter(Context context, List<Map<String, Object>> items) {
		this.items = items;
	    this.context = context;
	}

	public int getCount() {
		return items.size() + 1;
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are not recycled here, so every call inflates a new cell.
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_emotion_gridview, null);

		ImageView imageView = (ImageView) view
				.findViewById(R.id.item_img_gridview);

		if (position == items.size()) {
			imageView.setImageResource(R.drawable.eb_022);
		} else {
			Map<String, Object> map = items.get(position);
			System.out.println("-------------size:" + items.size());
			imageView.setImageResource((Integer) map.get("image"));
		}

		return view;
	}
}
