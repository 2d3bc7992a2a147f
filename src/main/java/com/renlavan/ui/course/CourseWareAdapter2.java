/*
 * Renders a list of CourseWareInfo rows, each with a period name, a "第N课时" number and download and
 * play icons. Rows are recycled through a CourseWareViewHolder stored as the view's tag. One
 * shared click listener serves both icons, and each icon carries the row position as its tag.
 */
package com.renlavan.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.CourseWareInfo;

import java.util.List;

public class CourseWareAdapter2 extends BaseAdapter {
	private Context context;

	private LayoutInflater inflater;

	private List<CourseWareInfo> wares;

	private OnClickListener clickListener;

	public CourseWareAdapter2(Context context, List<CourseWareInfo> wares,
			OnClickListener clickListener) {
		this.context = context;
		// With a null context neither the inflater nor the list or listener is stored, so wares
		// stays null and getCount reports 0.
		if (null != context) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.wares = wares;
			this.clickListener = clickListener;
		}
	}

	@Override
	public int getCount() {
		return wares == null ? 0 : wares.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the CourseWareInfo; getItemId does the same.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseWareViewHolder holder = null;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// from its tag.
		if (null == convertView) {
			holder = new CourseWareViewHolder(this);
			convertView = inflater.inflate(R.layout.course_ware_item, null);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.iv_download_status);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play_period);
			holder.periodText = (TextView) convertView
					.findViewById(R.id.tv_period_number);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_period_name);
			holder.downloadIcon = (ImageView) convertView
					.findViewById(R.id.iv_download_course);

			convertView.setTag(holder);
		} else {
			holder = (CourseWareViewHolder) convertView.getTag();
		}

		CourseWareInfo ware = wares.get(position);

		holder.nameText.setText(ware.getPeriod_name());
		// Period 3 shows as "第3课时".
		holder.periodText.setText("第"+ware.getPeriod_num()+"课时");
		// Tags are rewritten on every bind because recycled rows move between positions, and the
		// shared listener reads them back to find its row.
		holder.downloadIcon.setTag(position);
		holder.downloadIcon.setOnClickListener(clickListener);
		holder.playIcon.setOnClickListener(clickListener);
		holder.playIcon.setTag(position);

		return convertView;
	}

}
