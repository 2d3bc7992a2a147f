/*
 * Holds the views of one chat list row, with separate left-side and right-side groups for avatar,
 * content layout, text, image, video and duration, plus a shared time label and a voice layout. It
 * also keeps the ChatMessageAdapter it was created for.
 */
package com.renlavan.ui.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.buslogic.util.CircleImageView;

import java.io.Serializable;

class ChatItemViewHolder implements Serializable {
	TextView timeText;
	RelativeLayout leftLayout;
	CircleImageView leftAvatar;
	TextView nameText;
	LinearLayout leftContentLayout;
	TextView leftText;
	LinearLayout voiceLayout;
	TextView voiceText;
	ImageView leftImage;
	VideoImageView leftVideo;
	TextView leftDurationText;
	RelativeLayout rightLayout;
	CircleImageView rightAvatar;
	LinearLayout rightContentLayout;
	TextView rightText;
	ImageView rightImage;
	VideoImageView rightVideo;
	TextView rightDurationText;

	final ChatMessageAdapter chatAdapter;

	ChatItemViewHolder(ChatMessageAdapter chatmessageadapter) {
		super();
		chatAdapter = chatmessageadapter;
	}
}
