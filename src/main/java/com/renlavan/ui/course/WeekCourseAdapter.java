/*
 * Lists the WeeKDe courses it is given. Each row shows the start time as HH:mm, the room name and
 * the period number as "第N课时". Row views are cached in a WeekCourseViewHolder stored as the view's
 * tag.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.WeeKDe;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class WeekCourseAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<WeeKDe> weeks;

	public WeekCourseAdapter(Context context, List<WeeKDe> weeks) {
		this.context = context;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
		this.weeks = weeks;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return weeks == null ? 0 : weeks.size();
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
		WeekCourseViewHolder holder = null;
		if (convertView == null) {
			holder = new WeekCourseViewHolder(this);
			// A row is inflated only when the list has no recycled view to reuse.
			convertView = inflater.inflate(R.layout.ca_week_course_item, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.week_course_time);
			holder.roomView = (TextView) convertView.findViewById(R.id.mycourse_name);
			holder.periodView = (TextView) convertView.findViewById(R.id.week_course_period);
			holder.actionView = (TextView) convertView.findViewById(R.id.week_course_action);
			convertView.setTag(holder);
		} else {
			holder = (WeekCourseViewHolder) convertView.getTag();
		}
		WeeKDe week=weeks.get(position);
		// Only the hour and minute of start_time are shown, in 24-hour form.
		holder.timeView.setText(DateUtil.format("HH:mm", week.getStart_time()));
		holder.roomView.setText(week.getRoom_name());
		// For example, period_num 3 shows "第3课时".
		holder.periodView.setText("第"+week.getPeriod_num()+"课时");
		
		
		return convertView;
	}
}
