/*
 * Caches the nine views of one ChallengeRecordAdapter row. The holder is kept as the row's tag so
 * recycled rows skip findViewById, mirroring ChildViewHolder.
 */
package com.renlavan.ui.action;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RecordViewHolder {
	ImageView leftHead;
	ImageView rightHead;
	TextView leftScore;
	TextView rightScore;
	TextView leftName;
	TextView rightName;
	TextView timeText;
	ImageView resultIcon;
	RelativeLayout resultBackground;
	final ChallengeRecordAdapter adapter;
	
	RecordViewHolder(ChallengeRecordAdapter adapter) {
		this.adapter = adapter;
	}

}
