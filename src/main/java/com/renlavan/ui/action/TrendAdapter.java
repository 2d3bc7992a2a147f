/*
 * Adapter with a fixed five rows that fills only each row's change text and colour. Rows are
 * reused through TrendViewHolder. The title and time views are looked up but never set here, so
 * they keep whatever the layout gives them.
 */
package com.renlavan.ui.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;

public class TrendAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;

	public TrendAdapter(Context context) {
		this.context = context;
		if (context != null)
			inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Always five rows; no data list backs this adapter.
		return 5;
	}

	@Override
	public Object getItem(int position) {
		// No item objects exist, so every position returns null and every id is 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrendViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TrendViewHolder(this);
			convertView = inflater.inflate(R.layout.trend_list_item, null);
			viewHolder.titleView= (TextView) convertView.findViewById(R.id.title);
			viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.time);
			viewHolder.changeView = (TextView) convertView.findViewById(R.id.change);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TrendViewHolder) convertView.getTag();
		}
		
		// Even positions 0, 2 and 4 show +18 in red; odd positions 1 and 3 show -8 in green.
		if (position % 2 == 0) {
			viewHolder.changeView.setText("+18");
			// Reads the colour through the stored context, so this adapter needs a non-null
			// context, just as the inflater does.
			viewHolder.changeView.setTextColor(context.getResources().getColor(R.color.red));
		} else {
			viewHolder.changeView.setText("-8");
			viewHolder.changeView.setTextColor(context.getResources().getColor(R.color.green));
		}
		return convertView;
	}

}
