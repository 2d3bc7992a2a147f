/*
 * Caches the nine views of one action_list_item child row of ChallengeGroupAdapter. The holder is
 * stored as the row's tag, so recycled rows skip findViewById.
 */
package com.renlavan.ui.action;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {
	ImageView leftHead;
	ImageView rightHead;
	TextView leftScore;
	TextView rightScore;
	TextView leftName;
	TextView rightName;
	TextView timeText;
	ImageView resultIcon;
	RelativeLayout resultBackground;
	final ChallengeGroupAdapter adapter;
	
	ChildViewHolder(ChallengeGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
