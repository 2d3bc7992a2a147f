/*
 * Turns a list of AreaInfo objects into list rows that show each area's name. getView inflates a
 * row only when the list offers no recycled view, and stores an AreaHolder as that row's tag. On
 * reuse it reads the tag back, so every row view passed in must come from this adapter.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.AreaInfo;

import java.util.List;

class AreaAdapter extends BaseAdapter {
	final AreaActivity activity;
	private List<AreaInfo> areas;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * The list is stored as given, not copied. The inflater exists only for a non-null context,
	 * and new rows need it.
	 */
	public AreaAdapter(AreaActivity activity, Context context, List areas) {
		this.activity = activity;
		this.context = context;
		this.areas = areas;
		if (context != null) {
			this.inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return this.areas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.list_area_content, null);
			holder = new AreaHolder(this.activity);
			holder.label = ((TextView) convertView.findViewById(R.id.textView1));

			convertView.setTag(holder);
		} else {
			holder = (AreaHolder) convertView.getTag();
		}
		// The position indexes straight into the list, so it must be below getCount().
		AreaInfo areaInfo = (AreaInfo) this.areas.get(position);
		holder.label.setText(areaInfo.getAreaName());
		return convertView;
	}
}
