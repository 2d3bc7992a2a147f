/*
 * Binds PromptMode rows to a list for CourseSetActivity, each row showing a date and a check box.
 * While the activity's isEditing is 1, a row's box state comes from one character of the
 * activity's classTime string (mode 1) or studyTime string (other modes), and that state is copied
 * into the activity's classModes or studyModes entry at the same position. At other times the
 * state comes from the row item's own flags. Views are cached per row in a CourseSetViewHolder
 * stored as the view's tag.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PromptMode;

import java.util.List;

class CourseSetAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<PromptMode> items;
	/**
	 * A value of 1 picks the class-time path, which drives setChecked; any other value picks the
	 * study-time path, which drives setSelected.
	 */
	private int mode;
	final CourseSetActivity activity;

	public CourseSetAdapter(CourseSetActivity activity, Context context, List items,int mode) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.mode = mode;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return items.size();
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
		CourseSetViewHolder holder = null;
		if (convertView == null) {
			holder = new CourseSetViewHolder(this);
			convertView = inflater.inflate(R.layout.ca_course_set_item, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.datetime);
			holder.checkBox =  (CheckBox) convertView.findViewById(R.id.course_set_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (CourseSetViewHolder) convertView.getTag();
		}
		
		holder.dateView.setText(items.get(position).getDate());
		if(activity.isEditing==1){
			if(mode==1){
				 // The character at this position is parsed as a digit, e.g. classTime "0110"
				 // checks positions 1 and 2. The string needs at least getCount() characters, and
				 // a non-digit makes parseInt throw.
				 String classStr=activity.classTime.substring(position,position+1);
				 if(Integer.parseInt(classStr)==1){
					 holder.checkBox.setChecked(true);
					 activity.classModes.get(position).setCheck(true);
				 }else{
					 holder.checkBox.setChecked(false);
					 activity.classModes.get(position).setCheck(false);
				 }
			}else{
				 String studyStr=activity.studyTime.substring(position,position+1);
				 if(Integer.parseInt(studyStr)==1){
					 holder.checkBox.setSelected(true);
					 activity.studyModes.get(position).setSelect(true);
				 }else{
					 holder.checkBox.setSelected(false);
					 activity.studyModes.get(position).setSelect(false);
				 }
			}
		}else{
			// Outside editing, the row only reflects the item's own flag; both modes use
			// setSelected here, and mode 1 also sets the checked state from the item flag.
			if(mode==1){
				holder.checkBox.setChecked(items.get(position).isCheck());
				if(items.get(position).isCheck()){
					holder.checkBox.setSelected(true);
				}else{
					holder.checkBox.setSelected(false);
				}
			}else{
				if(items.get(position).isSelect()){
					holder.checkBox.setSelected(true);
				}else{
					holder.checkBox.setSelected(false);
				}
			}
		}
		// With clicks turned off, the box cannot toggle itself, so its state changes only through
		// this method.
		holder.checkBox.setClickable(false);
		return convertView;
	}
}
