/*
 * Shows a list of GradeInfo objects as rows labelled with each grade name, using the same row
 * layout as ClassAdapter. getView inflates a row only when no recycled view is offered. It keeps a
 * GradeHolder in that row's tag and reads it back on reuse.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.GradeInfo;

import java.util.List;

public class GradeAdapter extends BaseAdapter {
	private List<GradeInfo> grades = null;
	private int selectedPosition = -1;
	private Context context;

	public GradeAdapter(Context context, List<GradeInfo> grades) {
		this.context = context;
		// The list is stored as given, and getCount and getView read it directly.
		this.grades = grades;
	}

	@Override
	public int getCount() {
		return this.grades.size();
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
		GradeHolder holder;
		if (convertView == null) { // 缓冲view不存在，此时不能利用，就创建新的
			holder = new GradeHolder(this);
			if( context != null ) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.organization_item, null);
			}
			holder.label = (TextView) convertView.findViewById(R.id.orgName);// 拿到控件方法缓存
			convertView.setTag(holder);// 缓存控件对象
		} else {
			holder = (GradeHolder) convertView.getTag();
		}
		// The position indexes straight into the list, so it must be below getCount().
		GradeInfo gradeInfo = (GradeInfo) this.grades.get(position);
		holder.label.setText(gradeInfo.getGrade_name());
		return convertView;
	}

}
