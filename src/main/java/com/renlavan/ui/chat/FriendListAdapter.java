/*
 * Adapts a list of FriendInfo to rows showing each friend's round avatar and user name. New rows
 * get a FriendViewHolder stored in the row's tag, and recycled rows reuse it, so findViewById runs
 * once per row view.
 */
package com.renlavan.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.RenlavanApplication;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<FriendInfo> friends;

	public FriendListAdapter(Context context, List<FriendInfo> friends) {
		this.context = context;
		this.friends = friends;
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return friends == null ? 0 : friends.size();
	}

	public Object getItem(int position) {
		// Returns the position rather than the FriendInfo. ChatListFragment reads the friend from
		// its own list by that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder = null;
		if (convertView == null) {
			holder = new FriendViewHolder(this);
			convertView = inflater.inflate(R.layout.item_friend_list, null);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.im_item_friend_image);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.im_item_friend_name);
			convertView.setTag(holder);

		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}
		FriendInfo f = friends.get(position);
		holder.nameText.setText(f.getUser_name());
		RenlavanApplication.imageLoader.displayImage(f.getHead_url(),
				holder.avatar, RenlavanApplication.displayOptions);
		return convertView;
	}

}
