/*
 * Backs an ExpandableListView of PK challenge results grouped by PkSomeInfo. A group row shows
 * grade, subject and win streak, and each child row shows one PKList match with both players'
 * heads, names, scores, a result icon and a time. Children come from each group's
 * getRecoder_list(), so counts and lookups follow the list given to the constructor, which is held
 * by reference. Rows are recycled through GroupViewHolder and ChildViewHolder stored as view tags,
 * so layouts are inflated and searched only for new rows.
 */
package com.renlavan.ui.action;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PKList;
import com.renlavan.buslogic.bean.PkSomeInfo;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;

import java.util.List;

public class ChallengeGroupAdapter extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * Every group needs a non-null getRecoder_list(), because getChildrenCount, getChild and
	 * getChildView call into it directly.
	 */
	private List<PkSomeInfo> groups;
	/**
	 * Used for group rows only; getChildView builds an inflater from context for each new child
	 * row.
	 */
	private LayoutInflater inflater;

	public ChallengeGroupAdapter(Context context, List<PkSomeInfo> groups) {
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the PKList at that index; getChildView reads the same element and casts it.
		return groups.get(groupPosition).getRecoder_list().get(childPosition);
	}

	/**
	 * Child and group ids are all 0 and hasStableIds returns false, so the list does not use ids
	 * to track rows.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder childHolder;
		// A null convertView means no recycled row is offered. The holder then stores the nine
		// views once, so later binds skip findViewById.
		if (convertView == null) {
			childHolder = new ChildViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.action_list_item, null);

			childHolder.leftHead = (ImageView) convertView.findViewById(R.id.left_head_image);
			childHolder.rightHead = (ImageView) convertView.findViewById(R.id.right_head_image);
			childHolder.leftScore = (TextView) convertView.findViewById(R.id.left_score_text);
			childHolder.rightScore = (TextView) convertView.findViewById(R.id.right_score_text);
			childHolder.leftName = (TextView) convertView.findViewById(R.id.left_name_text);
			childHolder.rightName = (TextView) convertView.findViewById(R.id.right_name_text);
			childHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
			childHolder.resultBackground = (RelativeLayout) convertView.findViewById(R.id.result_text_background);
			childHolder.resultIcon = (ImageView) convertView.findViewById(R.id.result_icon);

			// Storing the holder as the tag lets the else branch recover it when this row is
			// recycled.
			convertView.setTag(childHolder);
		} else {
			childHolder = (ChildViewHolder) convertView.getTag();
		}

		PKList info = (PKList) groups.get(groupPosition).getRecoder_list().get(childPosition);

		// The current user is always shown on the left. When dest_id equals BaseApi.getUserId(),
		// the dest side goes left and the pku side right; otherwise the sides swap.
		if (info.getDest_id() == BaseApi.getUserId()) {
			RenlavanApplication.imageLoader.displayImage(info.getDest_head_url(), childHolder.leftHead,
					RenlavanApplication.displayOptions);

			childHolder.leftScore.setText(info.getDest_score() + "分");

			RenlavanApplication.imageLoader.displayImage(info.getPku_head_url(), childHolder.rightHead,
					RenlavanApplication.displayOptions);

			childHolder.rightScore.setText(info.getPku_score() + "分");

			// A null or empty display name falls back to the uname field, e.g. dest_name "" with
			// dest_uname "u1" shows "u1".
			if (info.getDest_name() == null || info.getDest_name().equals("")) {
				childHolder.leftName.setText(info.getDest_uname());
			} else {
				childHolder.leftName.setText(info.getDest_name());
			}

			if (info.getPku_name() == null || info.getPku_name().equals("")) {
				childHolder.rightName.setText(info.getPku_uname());
			} else {
				childHolder.rightName.setText(info.getPku_name());
			}

			// On the dest side the icon is always lose_icon; only the background changes: blue
			// when is_win is 0, red for any other value.
			childHolder.resultIcon.setImageResource(R.drawable.lose_icon);
			if (info.getIs_win() == 0) {
				childHolder.resultBackground.setBackgroundResource(R.drawable.result_blue_rectangle);
			} else {
				childHolder.resultBackground.setBackgroundResource(R.drawable.result_red_rectangle);
			}
		} else {
			RenlavanApplication.imageLoader.displayImage(info.getPku_head_url(), childHolder.leftHead,
					RenlavanApplication.displayOptions);
			childHolder.leftScore.setText(info.getPku_score() + "分");
			RenlavanApplication.imageLoader.displayImage(info.getDest_head_url(), childHolder.rightHead,
					RenlavanApplication.displayOptions);
			childHolder.rightScore.setText(info.getDest_score() + "分");

			if (info.getPku_name() == null || info.getPku_name().equals("")) {
				childHolder.leftName.setText(info.getPku_uname());
			} else {
				childHolder.leftName.setText(info.getPku_name());
			}

			if (info.getDest_name() == null || info.getDest_name().equals("")) {
				childHolder.rightName.setText(info.getDest_uname());
			} else {
				childHolder.rightName.setText(info.getDest_name());
			}

			// On the pku side the icon is always win_icon, with a blue background when is_win is 1
			// and red for any other value, e.g. 0 gives red.
			childHolder.resultIcon.setImageResource(R.drawable.win_icon);
			if (info.getIs_win() == 1) {
				childHolder.resultBackground.setBackgroundResource(R.drawable.result_blue_rectangle);
			} else {
				childHolder.resultBackground.setBackgroundResource(R.drawable.result_red_rectangle);
			}
		}

		// Runs for every row whichever branch was taken, so a recycled row never keeps an old
		// time.
		childHolder.timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", info.getCreatetime()));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getRecoder_list().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder groupHolder;
		// Same recycling pattern as getChildView, but it uses the shared inflater and a
		// GroupViewHolder tag.
		if (convertView == null) {
			groupHolder = new GroupViewHolder(this);
			convertView = inflater.inflate(R.layout.action_group_item, null);
			groupHolder.gradeText = (TextView) convertView.findViewById(R.id.grade_text);
			groupHolder.subjectText = (TextView) convertView.findViewById(R.id.subject_text);
			groupHolder.straightText = (TextView) convertView.findViewById(R.id.straight_win_text);
			convertView.setTag(groupHolder);
		} else {
			groupHolder = (GroupViewHolder) convertView.getTag();
		}

		PkSomeInfo p = groups.get(groupPosition);
		groupHolder.gradeText.setText(p.getGrade_name());
		groupHolder.subjectText.setText(p.getSubject_name());
		// Builds the streak label around the count, e.g. getStraight() 3 gives 连胜3次.
		groupHolder.straightText.setText("连胜" + p.getStraight() + "次");

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Returning false makes child rows unselectable, so taps on a match row are not reported as
	 * child clicks.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
