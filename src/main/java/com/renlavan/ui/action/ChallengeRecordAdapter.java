/*
 * Plain ListView adapter over PKList matches. Each row uses the same layout and the same
 * left/right and result rules as the child rows of ChallengeGroupAdapter, with views cached in a
 * RecordViewHolder kept as the row's tag. A null list counts as empty, and getItem and getView
 * rely on that count to keep positions in range.
 */
package com.renlavan.ui.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PKList;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class ChallengeRecordAdapter extends BaseAdapter {

	private Context context;
	/**
	 * May be null; getCount maps null to zero, while the other methods index the list directly.
	 */
	private List<PKList> records;

	public ChallengeRecordAdapter(Context context, List<PKList> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		// For example, records null gives 0, so the list requests no rows and getView is not
		// called.
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id; BaseAdapter's default hasStableIds of false means these
		// ids are not used to track rows across changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder viewHolder;
		// Only a new row is inflated and searched; a recycled row gets its holder back from the
		// tag set below.
		if (convertView == null) {
			viewHolder = new RecordViewHolder(this);
			if (context != null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.action_list_item, null);
			}

			viewHolder.leftHead = (ImageView) convertView.findViewById(R.id.left_head_image);
			viewHolder.rightHead = (ImageView) convertView.findViewById(R.id.right_head_image);
			viewHolder.leftScore = (TextView) convertView.findViewById(R.id.left_score_text);
			viewHolder.rightScore = (TextView) convertView.findViewById(R.id.right_score_text);
			viewHolder.leftName = (TextView) convertView.findViewById(R.id.left_name_text);
			viewHolder.rightName = (TextView) convertView.findViewById(R.id.right_name_text);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
			viewHolder.resultBackground = (RelativeLayout) convertView.findViewById(R.id.result_text_background);
			viewHolder.resultIcon = (ImageView) convertView.findViewById(R.id.result_icon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecordViewHolder) convertView.getTag();
		}
		PKList info = records.get(position);
		// The current user goes on the left: the dest side when dest_id equals
		// BaseApi.getUserId(), otherwise the pku side.
		if (info.getDest_id() == BaseApi.getUserId()) {
			// records.get(position) is the same object as info, so the head matches the score
			// shown beside it.
			RenlavanApplication.imageLoader.displayImage(records.get(position).getDest_head_url(),
					viewHolder.leftHead, RenlavanApplication.displayOptions);
			viewHolder.leftScore.setText(info.getDest_score() + "分");

			RenlavanApplication.imageLoader.displayImage(records.get(position).getPku_head_url(),
					viewHolder.rightHead, RenlavanApplication.displayOptions);

			viewHolder.rightScore.setText(info.getPku_score() + "分");

			// Null or empty display names fall back to the uname field, e.g. dest_name null with
			// dest_uname "u1" shows "u1".
			if (info.getDest_name() == null || info.getDest_name().equals("")) {
				viewHolder.leftName.setText(info.getDest_uname());
			} else {
				viewHolder.leftName.setText(info.getDest_name());
			}

			if (info.getPku_name() == null || info.getPku_name().equals("")) {
				viewHolder.rightName.setText(info.getPku_uname());
			} else {
				viewHolder.rightName.setText(info.getPku_name());
			}

			// User on the dest side: the icon is always lose_icon, and the background is blue when
			// is_win is 0, red otherwise.
			viewHolder.resultIcon.setImageResource(R.drawable.lose_icon);
			if (info.getIs_win() == 0) {
				viewHolder.resultBackground.setBackgroundResource(R.drawable.result_blue_rectangle);
			} else {
				viewHolder.resultBackground.setBackgroundResource(R.drawable.result_red_rectangle);
			}
		} else {
			RenlavanApplication.imageLoader.displayImage(records.get(position).getPku_head_url(),
					viewHolder.leftHead, RenlavanApplication.displayOptions);

			viewHolder.leftScore.setText(info.getPku_score() + "分");
			RenlavanApplication.imageLoader.displayImage(records.get(position).getDest_head_url(),
					viewHolder.rightHead, RenlavanApplication.displayOptions);
			viewHolder.rightScore.setText(info.getDest_score() + "分");

			if (info.getPku_name() == null || info.getPku_name().equals("")) {
				viewHolder.leftName.setText(info.getPku_uname());
			} else {
				viewHolder.leftName.setText(info.getPku_name());
			}
			if (info.getDest_name() == null || info.getDest_name().equals("")) {
				viewHolder.rightName.setText(info.getDest_uname());
			} else {
				viewHolder.rightName.setText(info.getDest_name());
			}
			// User on the pku side: the icon is always win_icon, and the background is blue when
			// is_win is 1, red otherwise.
			viewHolder.resultIcon.setImageResource(R.drawable.win_icon);
			if (info.getIs_win() == 1) {
				viewHolder.resultBackground.setBackgroundResource(R.drawable.result_blue_rectangle);
			} else {
				viewHolder.resultBackground.setBackgroundResource(R.drawable.result_red_rectangle);
			}
		}
		// Set on every bind so a recycled row never shows the previous record's time.
		viewHolder.timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss",
				info.getCreatetime()));
		return convertView;
	}

}
