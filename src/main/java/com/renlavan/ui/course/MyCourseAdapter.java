/*
 * Shows Mycourse entries, one row each. A row has a thumbnail loaded through the application's
 * shared image loader, the room name, the teacher's real name, and a progress bar with
 * "current/total" period text. Views are looked up once per inflated row and cached in a
 * MyCourseViewHolder set as the row's tag.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class MyCourseAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Mycourse> courses;

	public MyCourseAdapter(Context context, List<Mycourse> courses) {
		this.context = context;
		this.courses = courses;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return courses == null ? 0 : courses.size();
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
		MyCourseViewHolder holder = null;
		if (convertView == null) {
			holder = new MyCourseViewHolder(this);
			convertView = inflater.inflate(R.layout.ca_my_course_item, null);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.mycourse_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.mycourse_name);
			holder.teacherView = (TextView) convertView.findViewById(R.id.mycourse_teacher);
			holder.progressView =  (ProgressBar) convertView.findViewById(R.id.mycourse_bar);
			holder.periodView= (TextView) convertView.findViewById(R.id.mycourse_period);
			convertView.setTag(holder);
		} else {
			holder = (MyCourseViewHolder) convertView.getTag();
		}
		// Stays 0 when the total period is 0, so the division below never runs with a zero
		// divisor.
		int percent=0;
		Mycourse info = courses.get(position);
		String url = AppGlobals.toFullImagePath(info.getThumb_url());
		RenlavanApplication.imageLoader.displayImage(url, holder.thumbView, RenlavanApplication.displayOptions);
		holder.nameView.setText(info.getRoom_name());
		holder.teacherView.setText(info.getReal_name());
		// The quotient from AppGlobals.divideScaled is multiplied by 100, and the int cast
		// truncates it, e.g. a quotient of 0.5 gives 50.
		if(info.getTotal_period()!=0) percent=(int) (AppGlobals.divideScaled(info.getCurrent_period(), info.getTotal_period(),2)*100);
		System.out.println("-----------------info.getCurrent_period()"+info.getCurrent_period());
		holder.progressView.setProgress(percent);
		holder.periodView.setText(info.getCurrent_period()+"/"+info.getTotal_period());
		return convertView;
	}
}
