/*
 * Caches the avatar and name views of one friend row, plus the adapter that created it.
 */
package com.renlavan.ui.chat;

import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

class FriendViewHolder {
	CircleImageView avatar;
	TextView nameText;
	final FriendListAdapter adapter;

	FriendViewHolder(FriendListAdapter friendListAdapter) {
		super();
		adapter = friendListAdapter;
	}
}
