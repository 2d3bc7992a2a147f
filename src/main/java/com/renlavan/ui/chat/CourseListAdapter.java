/*
 * Adapts a list of course rooms to rows showing a round thumbnail and the room name, reusing the
 * friend row layout. Rows are recycled: a new row gets a CourseViewHolder stored as its tag, and
 * reused rows read it back, so findViewById runs once per row view.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.Mycourse;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<Mycourse> courses;

	public CourseListAdapter(Context context, List<Mycourse> courses) {
		this.context = context;
		this.courses = courses;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	public int getCount() {
		return courses == null ? 0 : courses.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the Mycourse, so callers read the course from the list
		// they passed in.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder holder = null;
		if (convertView == null) {
			holder = new CourseViewHolder(this);
			convertView = inflater.inflate(R.layout.item_friend_list, null);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.im_item_friend_image);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.im_item_friend_name);
			convertView.setTag(holder);

		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}
		Mycourse c = courses.get(position);
		// The thumbnail loads through the shared application image loader with its common display
		// options. A recycled row gets its image request pointed at the new URL.
		RenlavanApplication.imageLoader.displayImage(c.getThumb_url(), holder.avatar,
				RenlavanApplication.displayOptions);
		holder.nameText.setText(c.getRoom_name());
		return convertView;
	}
}
