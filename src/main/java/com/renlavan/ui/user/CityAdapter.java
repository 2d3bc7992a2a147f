/*
 * Turns a list of CityInfo objects into list rows showing each city's name, reusing the area row
 * layout. getView inflates a row only when no recycled view is offered, and keeps a CityHolder in
 * that row's tag. On reuse it reads the tag back, so rows passed in must come from this adapter.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CityInfo;

import java.util.List;

class CityAdapter extends BaseAdapter {
	final CityActivity activity;
	private List<CityInfo> cities;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * The list is stored as given, and the inflater is made only for a non-null context.
	 */
	public CityAdapter(CityActivity activity, Context context, List cities) {
		this.activity = activity;
		this.context = context;
		this.cities = cities;
		if (context != null) {
			this.inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return this.cities.size();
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
		CityHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.list_area_content, null);
			holder = new CityHolder(this.activity);
			holder.label = ((TextView) convertView.findViewById(R.id.textView1));
			convertView.setTag(holder);
		} else {
			holder = (CityHolder) convertView.getTag();
		}
		// The position indexes directly into the list, so it must be below getCount().
		CityInfo cityInfo = (CityInfo) this.cities.get(position);
		holder.label.setText(cityInfo.getCityName());
		return convertView;
	}
}
