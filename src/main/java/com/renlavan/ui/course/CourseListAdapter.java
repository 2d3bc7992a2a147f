/*
 * Adapts a list of CourseList periods to rows of the listview_period_item layout, showing each
 * period's number, name, start time and end time. Rows are recycled through a holder stored in the
 * view tag, and a null list simply yields zero rows.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CourseList;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

/**
 * 课程详情课时列表的适配器
 */
public class CourseListAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<CourseList> courses;

	public CourseListAdapter(Context context, List<CourseList> items) {
		this.context = context;
		this.courses = items;
		if (this.context != null) {
			inflater = LayoutInflater.from(this.context);
		}
	}

	public int getCount() {
		return (courses == null) ? 0 : courses.size();
	}

	/**
	 * Returns the position itself rather than the CourseList at it.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder = null;
		// A fresh row is inflated and its four text views cached in the holder; a recycled row
		// reuses the holder from its tag, so the view lookups run once per row view.
		if (convertView == null) {
			holder = new TextViewHolder(this);

			// The inflater exists only when a non-null context was given to the constructor, so
			// rows can only be built in that case.
			convertView = inflater.inflate(R.layout.listview_period_item, null);
			holder.priceText = (TextView) convertView.findViewById(R.id.periodName);
			holder.nameText = (TextView) convertView.findViewById(R.id.periodId);
			holder.periodText = (TextView) convertView.findViewById(R.id.beginTime);
			holder.countText = (TextView) convertView.findViewById(R.id.overTime);

			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		CourseList course = courses.get(position);
		// For period_num 3 this shows 第3课时.
		holder.nameText.setText("第" + course.getPeriod_num() + "课时");
		holder.priceText.setText(course.getPeriod_name());
		holder.periodText.setText(DateUtil.format("yyyy-MM-dd HH:mm", course.getStart_time()));
		holder.countText.setText(DateUtil.format("yyyy-MM-dd HH:mm", course.getOver_time()));

		return convertView;
	}

}
