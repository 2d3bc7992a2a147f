/*
 * Adapts a list of day groups to an expandable list, where each group holds a test list of entries
 * shown as child rows. Group rows show the group's day text. Child rows show the entry's comments,
 * a type label, its create time and a state label, with the icon visible only on each group's last
 * child. Both kinds of row reuse recycled views through holder objects kept as view tags.
 */
package com.renlavan.ui.analyse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.buslogic.bean.Weakness;
import com.renlavan.buslogic.bean.WeaknessList;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class WeaknessExpandableAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<WeaknessList> groups;
	private LayoutInflater inflater;

	public WeaknessExpandableAdapter(Context context, List<WeaknessList> groups) {
		this.context = context;
		this.groups = groups;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Reads straight through to the group's test list, so out-of-range positions throw from
		// the list.
		return groups.get(groupPosition).getTestlist().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within a group, so the same ids appear in every group;
		// hasStableIds returns false to match.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		WeaknessChildViewHolder viewHolder;
		// 判断convertView是否存在
		if (convertView == null) {
			viewHolder = new WeaknessChildViewHolder(this);
			convertView = inflater.inflate(2130903124,null);
			viewHolder.icon = (ImageView)convertView.findViewById(2131231139);
			viewHolder.contentText = (TextView)convertView.findViewById(2131231136);
			viewHolder.typeText = (TextView)convertView.findViewById(2131231138);
			viewHolder.stateText = (TextView)convertView.findViewById(2131231137);
			viewHolder.timeText = (TextView)convertView.findViewById(2131231096);
			convertView.setTag(viewHolder);
		}
		// The holder is read back from the tag for both new and recycled views.
		viewHolder = (WeaknessChildViewHolder) convertView.getTag();
		Weakness weakness = (Weakness)groups.get(groupPosition).getTestlist().get(childPosition);
		// Only the last child shows the icon, for example index 2 of 3. Other rows set it to GONE,
		// which clears any visibility left from recycling.
		if(childPosition == groups.get(groupPosition).getTestlist().size() - 1){
			viewHolder.icon.setVisibility(View.VISIBLE);
		}else{
			viewHolder.icon.setVisibility(View.GONE);
		}
		viewHolder.contentText.setText(weakness.getAnalysis_comments());
		// Only types 0, 1 and 2 get a label; any other type keeps whatever label the recycled view
		// already had.
		if(weakness.getAnalysis_type() == 0){
			viewHolder.typeText.setText("(弱点测试)");
		}else if(weakness.getAnalysis_type() == 1){
			viewHolder.typeText.setText("(拍照上传)");
		}else if(weakness.getAnalysis_type() == 2){
			viewHolder.typeText.setText("(手动输入)");
		}
		// Only the time of day is shown; the group row carries the day text.
		viewHolder.timeText.setText(DateUtil.format("HH:mm:ss", weakness.getCreate_time()));
		// State 0 shows the in-progress label in one color; any other state shows the view-result
		// label in a second color.
		if(weakness.getAnalysis_state() == 0){
			viewHolder.stateText.setText("正在分析中");
			viewHolder.stateText.setTextColor(context.getResources().getColor(2131099868));
		}else{
			viewHolder.stateText.setText("查看分析结果");
			viewHolder.stateText.setTextColor(context.getResources().getColor(2131099869));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getTestlist().size();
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
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		GroupViewHolder viewHolder;
		// 判断convertView是否存在
		if (convertView == null) {
			viewHolder = new GroupViewHolder(this);
			convertView = inflater.inflate(2130903231,null);
			viewHolder.titleText = (TextView)convertView.findViewById(2131230821);
			convertView.setTag(viewHolder);
		}
		// The group holder is likewise read back from the tag for new and recycled views.
		viewHolder = (GroupViewHolder) convertView.getTag();
		WeaknessList listTitle = groups.get(groupPosition);
		viewHolder.titleText.setText(listTitle.getDaytime());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
