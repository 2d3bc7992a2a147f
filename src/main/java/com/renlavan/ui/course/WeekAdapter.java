/*
 * Adapter for the row of weekday names in WeekFragment, marking one index as selected.
 * setSelectedIndex stores the index and redraws the list. getView gives the selected row the
 * gouxuan_icon image and course_btn_color text, and every other row the zkjt_icon image and
 * toast_white text. Views are inflated with the owning fragment's activity and reused through
 * WeekViewHolder tags.
 */
package com.renlavan.ui.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;

import java.util.List;

class WeekAdapter extends BaseAdapter {
	private List<String> names;
	private OnClickListener clickListener;
	/**
	 * Starts at 0, so the first name is marked until setSelectedIndex is called.
	 */
	private int selectedIndex;

	final WeekFragment owner;

	/**
	 * @param fragment weekFragment
	 */
	public WeekAdapter(WeekFragment fragment, List names, OnClickListener listener) {
		owner = fragment;
		this.names = names;
		clickListener = listener;
	}

	public void setSelectedIndex(int position) {
		selectedIndex = position;
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		// names must not be null here.
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the name.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeekViewHolder holder = null;
		if (null == convertView) {
			holder = new WeekViewHolder(this);
			convertView = LayoutInflater.from(owner.getActivity()).inflate(
					R.layout.week_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_date_icon);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_week_name);

			convertView.setTag(holder);
		} else {
			holder = (WeekViewHolder) convertView.getTag();
		}
		holder.nameText.setText(names.get(position));

		if (selectedIndex == position) {
			holder.iconView.setImageResource(R.drawable.gouxuan_icon);
			// getActivity must be non-null while rows are drawn, because the inflater and both
			// colours come from it.
			holder.nameText.setTextColor(owner.getActivity().getResources()
					.getColor(R.color.course_btn_color));
		} else {
			holder.iconView.setImageResource(R.drawable.zkjt_icon);
			holder.nameText.setTextColor(owner.getActivity().getResources()
					.getColor(R.color.toast_white));
		}

		return convertView;
	}

}
