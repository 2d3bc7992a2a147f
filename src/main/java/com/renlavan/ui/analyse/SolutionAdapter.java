/*
 * Binds Solution items into item_solution rows and reuses each row through a SolutionViewHolder
 * kept in the view tag. Each row shows the solution time, the teacher name, the objective in
 * brackets and the name. getItem returns the Solution and getItemId returns its position.
 */
package com.renlavan.ui.analyse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Solution;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class SolutionAdapter extends BaseAdapter {
	private Context                      context;
    private List<Solution>               solutions;
    private LayoutInflater               inflater;
    
    
	public SolutionAdapter(Context context, 
                                  List<Solution> solutions) {
		
		this.context = context;
		this.solutions = solutions;
		// A null context leaves the inflater unset, so getView needs an adapter built with a real
		// context.
		if(context != null){
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		return solutions == null ? 0 : solutions.size();
	}

	@Override
	public Object getItem(int position) {
		return solutions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SolutionViewHolder viewHolder;
		
		// Only a new row is inflated and has its child views cached; a recycled row reuses the
		// holder from its tag.
		if(convertView == null){
			viewHolder = new SolutionViewHolder(this);
			convertView = inflater.inflate(R.layout.item_solution, null);
		    viewHolder.objectiveText = (TextView) convertView.findViewById(R.id.txtObjective);
			viewHolder.teacherText = (TextView) convertView.findViewById(R.id.txtTeacher);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.txtContent);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.txtTime);
			
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (SolutionViewHolder) convertView.getTag();
		}
	
		Solution  s= solutions.get(position);
		
		// MM-dd HH:mm keeps the time of day but drops the year.
		viewHolder.timeText.setText(DateUtil.format("MM-dd HH:mm", s.getSo_time()));
		viewHolder.teacherText.setText(s.getSo_teachname());
		
		// The objective is wrapped in 【】 and the name gets a ' · ' prefix; by Java string
		// concatenation, a null value from either getter would show as the text null.
		viewHolder.objectiveText.setText("【" + s.getSo_objective() + "】");
		viewHolder.nameText.setText(" · " + s.getSo_name());

		
		return convertView;
	}

}
