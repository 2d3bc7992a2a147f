/*
 * Adapts a list of strings to list rows whose layout depends on a mode number, and in mode 2 marks
 * the selected row with a check image and a highlight color. setSelectedPosition and replaceItems
 * change the adapter's state and then ask the list to redraw through notifyDataSetChanged.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;

import java.util.List;

public class DropDownAdapter extends BaseAdapter {
	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	/**
	 * Mode 1 uses a row without a check image and mode 3 a row with one but without highlighting;
	 * any other value uses the layout2 row. Only mode 2 shows the selection.
	 */
	private int layoutMode;
	/**
	 * -1 means that no row is selected.
	 */
	int selectedPosition = -1;

	public DropDownAdapter(Context context, List<String> items, int mode) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutMode = mode;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Clamps cpos into the new list: -3 becomes 0, and 10 with four items becomes 3; for an empty
	 * list the result is -1, which selects nothing.
	 */
	public void replaceItems(List<String> xitems, int cpos) {
		this.items = xitems;
		int pos = cpos<0?0:cpos;
		if (pos >= this.items.size())
			pos = this.items.size() - 1;
		setSelectedPosition(pos);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position).toString();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		SpinnerViewHolder holder;
		// A recycled row keeps its holder in its tag, so inflation and view lookups happen only
		// for new rows.
		if (convertView == null) {
			holder = new SpinnerViewHolder();

			if (layoutMode == 1) {
				view = inflater.inflate(R.layout.spiner_item_layout, null);
			} else if (layoutMode == 3) {
				view = inflater.inflate(R.layout.spiner_item_layout3, null);
				holder.checkView = (ImageView) view.findViewById(R.id.im_check);
			} else {
				view = inflater.inflate(R.layout.spiner_item_layout2, null);
				holder.checkView = (ImageView) view.findViewById(R.id.im_check);
			}

			holder.textView = (TextView) view.findViewById(R.id.textView);

			view.setTag(holder);
		} else {
			holder = (SpinnerViewHolder) convertView.getTag();
		}
		// Both branches set the visibility and the color, because a recycled row may still show
		// the previous row's selection.
		if (layoutMode == 2) {
			if (selectedPosition == position) {
				
				holder.checkView.setVisibility(View.VISIBLE);
				holder.textView.setTextColor(context.getResources().getColor(R.color.activity_head));
			} else {
				
				holder.checkView.setVisibility(View.GONE);
				holder.textView.setTextColor(context.getResources().getColor(
						R.color.black));
			}
		}
		
		holder.textView.setText(items.get(position));

		return view;
	}
}
