/*
 * Renders PlanInfo rows, each with a time range, a description and a push toggle. Each bind writes
 * the plan's push type into the global AppGlobals.planRemindOn and checks the toggle from that
 * flag. It then attaches a PlanCheckListener that keeps the flag in step with later taps. The
 * toggle carries the row position as its tag for the fragment's shared click listener.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renlavan.R;
import com.renlavan.buslogic.bean.PlanInfo;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class PlanListAdapter extends BaseAdapter {
	private Context context;
	private List<PlanInfo> plans;
	private LayoutInflater inflater;
	private OnClickListener clickListener;
 
	public PlanListAdapter(Context context, List<PlanInfo> plans,
			OnClickListener clickListener) {
		this.context = context;
		this.plans = plans;
		this.clickListener = clickListener;
		// getView needs the inflater for any new row, so the context must be non-null by the time
		// rows are drawn.
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return plans == null ? 0 : plans.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the PlanInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanViewHolder holder = null;
		if (null == convertView) {
			holder = new PlanViewHolder(this);
			convertView = inflater.inflate(R.layout.plan_list_item, null);
			holder.pushSwitch = (ToggleButton) convertView
					.findViewById(R.id.tb_is_push);
			holder.descText = (TextView) convertView
					.findViewById(R.id.tv_course_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);

			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder) convertView.getTag();
		}

		PlanInfo plan = plans.get(position);
		
		// Push type 0 means off; any other value turns the toggle on.
		if (plan.getPushtype()==0) {
			AppGlobals.planRemindOn = false;
		} else {
			AppGlobals.planRemindOn =true;
		}
		
		holder.pushSwitch.setTag(position);
		
		holder.pushSwitch.setOnClickListener(clickListener);

		// Formats the start and end times as "HH:mm", so 08:00 and 09:30 give "08:00-09:30".
		holder.timeText.setText(DateUtil.format("HH:mm",
				plan.getBegin_time())
				+ "-"
				+ DateUtil.format("HH:mm", plan.getEnd_time()));
		holder.descText.setText(plan.getDescrible());
		// 设置是否提醒
		holder.pushSwitch.setChecked(AppGlobals.planRemindOn);
		
		// Attached after setChecked, so the new listener does not fire for this bind's own check.
		holder.pushSwitch.setOnCheckedChangeListener(new PlanCheckListener(this));

		return convertView;
	}

}
