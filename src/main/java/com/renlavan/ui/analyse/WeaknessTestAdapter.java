/*
 * List adapter for test papers that reuses row views through a holder kept in each row's tag. It
 * reads the list given to its constructor at every call, so items added to that same list appear
 * after notifyDataSetChanged, while a replaced list needs a new adapter.
 */
package com.renlavan.ui.analyse;

import com.renlavan.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.buslogic.bean.WeaknessTestList;

import java.util.List;

public class WeaknessTestAdapter extends BaseAdapter {
	private Context context;
	private List<WeaknessTestList> items;
	private LayoutInflater inflater;

	public WeaknessTestAdapter(Context context, List<WeaknessTestList> items) {
		this.context = context;
		this.items = items;
		inflater = (this.context != null ? LayoutInflater.from(context) : null);
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list instead of throwing.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply the positions.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		WeaknessViewHolder holder = null;
		// New row: inflate the layout and keep its three text views in a holder, so recycled rows
		// skip findViewById.
		if (view == null) {
			holder = new WeaknessViewHolder(this);
			view = inflater.inflate(R.layout.weakness_test_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.papername);
			holder.questionCountView = (TextView) view
					.findViewById(R.id.paperconunt);
			holder.durationView = (TextView) view.findViewById(R.id.paperName);
	
			view.setTag(holder);
		} else {
			holder = (WeaknessViewHolder) view.getTag();
		}
		WeaknessTestList item = items.get(position);
		holder.titleView.setText(item.getPaper_name());
		// Duration gets a minutes suffix and the question count is put in brackets: a duration of
		// 30 and 20 questions give "30分钟" and "(共20题)".
		holder.durationView.setText(item.getDuration() + "分钟");
		holder.questionCountView.setText("(共" + item.getQuestion_sum() + "题)");
		return view;
	}
}
