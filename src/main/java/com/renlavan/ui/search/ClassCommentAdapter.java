/*
 * Shows a list of class comments in a list view, one row per element, with each row's author name,
 * comment text, date and avatar. The first time a row is inflated, its child views are cached in a
 * ClassCommentHolder kept as the row's tag. Recycled rows reuse that holder and have every field
 * overwritten. The list is kept by reference. ClassListFragment2.bindAdapter builds a new adapter
 * over its current comment list.
 */
package com.renlavan.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ClassComInfo;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class ClassCommentAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ClassComInfo> comments;
	private Context context;


	public ClassCommentAdapter(Context context, List<ClassComInfo> data) {
		this.context = context;
		this.comments = data;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}


	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return comments == null ? 0 : comments.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the comment stored at that position.
		return position;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassCommentHolder holder;
		// First use of a row: inflate the item layout, look up its four child views once and keep
		// them in a holder tagged on the row.
		if (convertView == null) {
			holder = new ClassCommentHolder(this);
			convertView = inflater.inflate(R.layout.comment_item_layout, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.comment_time_text);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.user_avatar);
			convertView.setTag(holder);
		} else {
			// Recycled row: reuse the holder stored when it was inflated. Every field is set again
			// below, so no old values remain.
			holder = (ClassCommentHolder) convertView.getTag();
		}
		ClassComInfo info = comments.get(position);
		// An empty name or content clears the text view, so a recycled row does not
		// show the previous comment's text.
		if (info.getReal_name() != null && !info.getReal_name().equals("")) {
			holder.nameText.setText(info.getReal_name());
		} else {
			holder.nameText.setText("");
		}
		if (info.getContent_txt() != null && !info.getContent_txt().equals("")) {
			holder.contentText.setText(info.getContent_txt());
		} else {
			holder.contentText.setText("");
		}
		// The stored head path is passed through AppGlobals.toFullImagePath before it is loaded
		// into the circular avatar, using the application's shared loader and display options.
		RenlavanApplication.imageLoader.displayImage(
				AppGlobals.toFullImagePath(info.getHead_url()),
				holder.avatar, RenlavanApplication.displayOptions);
		// A time of 0 is treated as missing and the row's time text is cleared.
		if (info.getAdd_time() != 0) {
			// Formats the stored time with a four-digit year, month and day separated by slashes.
			holder.timeText.setText(DateUtil
					.format("yyyy/MM/dd", info.getAdd_time()));
		} else {
			holder.timeText.setText("");
		}
		return convertView;
	}
}
