/*
 * Shows a list of ClassInfo objects as rows labelled with each class name. The list can be swapped
 * later through setClasses, which notifies attached views so that they redraw. getView reuses
 * recycled rows through the ClassHolder kept in each row's tag.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ClassInfo;

import java.util.List;

public class ClassAdapter extends BaseAdapter {
	private List<ClassInfo> classes;
	private Context context;

	public ClassAdapter(Context context, List<ClassInfo> classes) {
		this.context = context;
		this.classes = classes;
		setClasses(classes);
	}

	/**
	 * Replaces the backing list, and getCount and getView read the new list on the next redraw.
	 */
	public void setClasses(List<ClassInfo> classes) {
		this.classes = classes;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.classes.size();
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
		ClassHolder holder;
		if (convertView == null) { // 缓冲view不存在，此时不能利用，就创建新的
			holder = new ClassHolder(this);
			if( context != null ) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.organization_item, null);
			}
			holder.label = (TextView) convertView.findViewById(R.id.orgName);// 拿到控件方法缓存
			convertView.setTag(holder);// 缓存控件对象
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		// The position indexes straight into the current list, so it must be below getCount().
		ClassInfo gradeInfo = (ClassInfo) this.classes.get(position);
		holder.label.setText(gradeInfo.getClass_name());
		return convertView;
	}

}
