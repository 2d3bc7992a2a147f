/*
 * Adapter that binds each ActionInfo to an event row showing a thumbnail, the profile text and a
 * date range. It reuses rows through ActionViewHolder: a holder is created and its views are found
 * once when a row is inflated, and after that the holder is fetched back from the row's tag.
 */
package com.renlavan.ui.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ActionInfo;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class ActionListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<ActionInfo> actions;

	public ActionListAdapter(Context context, List<ActionInfo> actions) {
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
		this.actions = actions;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be built before any data exists.
		return actions == null ? 0 : actions.size();
	}

	@Override
	public Object getItem(int position) {
		return actions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, not the action's own id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ActionViewHolder(this);
			// Uses the inflater created in the constructor, which is set only when the context was
			// not null.
			convertView = inflater.inflate(R.layout.event_list_item, null);
			viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.thumbnail);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
			viewHolder.profileView = (TextView) convertView.findViewById(R.id.profile);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ActionViewHolder) convertView.getTag();
		}

		ActionInfo info = actions.get(position);
		viewHolder.profileView.setText(info.getA_profile());
		// The start and end times are each formatted with the pattern MM.dd by DateUtil and joined
		// by a hyphen after the label.
		viewHolder.timeView.setText("活动时间: " + DateUtil.format("MM.dd", info.getStart_time()) + "-"
				+ DateUtil.format("MM.dd", info.getEnd_time()));
		// Hands the thumbnail URL to the application's shared image loader, together with its
		// shared display options.
		RenlavanApplication.imageLoader.displayImage(info.getThumb_url(), viewHolder.thumbView,
				RenlavanApplication.displayOptions);
		return convertView;
	}

}
