/*
 * Feeds a list of MybuyCourse records into a list view, inflating one mybuy_item_layout row for
 * each and reusing rows through a DetailViewHolder stored as the row's tag. Each row's icons and
 * visibility are chosen from status and sa_type. Two of its text views carry their position as a
 * tag and share the click listener supplied by the caller, which can read that tag to find the
 * tapped row.
 */
package com.renlavan.ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.MybuyCourse;
import com.renlavan.buslogic.util.DateUtil;

import java.util.List;

public class MybuyCourseAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<MybuyCourse> courses;
	private View.OnClickListener itemClickListener;

	public MybuyCourseAdapter(Context context, List<MybuyCourse> courses,
			View.OnClickListener itemClickListener) {
		super();
		this.context = context;
		this.courses = courses;
		this.itemClickListener = itemClickListener;
		// With a null context the inflater is never set, so getView would fail on the first new
		// row.
		if (context != null) {
			this.inflater = LayoutInflater.from(this.context);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be built before any data arrives.
		return courses == null ? 0 : courses.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the course; callers index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// and skip the findViewById calls.
		if (convertView == null) {
			holder = new DetailViewHolder(this);
			convertView = inflater.inflate(R.layout.mybuy_item_layout, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.camera);
			holder.scoreView = (TextView) convertView.findViewById(R.id.mybuy_score);
			holder.firstImageView = (ImageView) convertView.findViewById(R.id.mybuy_thumbnailA);
			holder.secondImageView = (ImageView) convertView.findViewById(R.id.mybuy_thumbnailB);
			holder.titleView = (TextView) convertView.findViewById(R.id.mybuy_title);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_com);
			holder.contentView = (TextView) convertView.findViewById(R.id.inco_content);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.mybuy_subtitle);
			holder.timeView = (TextView) convertView.findViewById(R.id.mybuy_time);
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}

		MybuyCourse course = courses.get(position);

		// For example, class name "Math" with period number 3 shows as "Math(3)".
		holder.scoreView.setText(course.getClass_name() + "(" + course.getPeriod_num() + ")");
		// The title view shows the creation time formatted as yyyy-MM-dd HH:mm.
		holder.titleView.setText(DateUtil.format("yyyy-MM-dd HH:mm", course.getCreate_time()));
		holder.subtitleView.setText(course.getSa_title());
		holder.contentView.setText(course.getSa_content());
		// Status 0 shows the empty icon and hides the time, and the date and status controls
		// appear only when sa_type is also 1. Any other status shows the ok icon and the time and
		// hides both controls. Every branch sets each view's visibility, because a recycled row
		// keeps the state of its previous course.
		if (course.getStatus() == 0) {
			holder.timeView.setVisibility(View.GONE);
			holder.firstImageView.setImageResource(R.drawable.mybuy_empty);
			if (course.getSa_type() == 1) {
				holder.dateView.setVisibility(View.VISIBLE);
				holder.statusView.setVisibility(View.VISIBLE);
			} else {
				holder.dateView.setVisibility(View.GONE);
				holder.statusView.setVisibility(View.GONE);
			}
		} else {
			holder.firstImageView.setImageResource(R.drawable.mybuy_ok);
			holder.timeView.setVisibility(View.VISIBLE);
			holder.dateView.setVisibility(View.GONE);
			holder.statusView.setVisibility(View.GONE);
		}
		// The second thumbnail is hidden for sa_type 1 and shown for every other type.
		if (course.getSa_type() == 1) {
			holder.secondImageView.setVisibility(View.GONE);
		} else {
			holder.secondImageView.setVisibility(View.VISIBLE);
		}
		// The tags are reset on every bind so a recycled view reports its current position, not
		// the position it was created for.
		holder.dateView.setTag(position);
		holder.dateView.setOnClickListener(itemClickListener);
		holder.statusView.setTag(position);
		holder.statusView.setOnClickListener(itemClickListener);

		return convertView;
	}

}
