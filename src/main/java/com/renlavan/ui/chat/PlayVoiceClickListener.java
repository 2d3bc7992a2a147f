/*
 * Plays a voice message on click. It first stores the drawable on the row's rightImage as the
 * adapter's currentAnimation, then asks the adapter to play the message content into that view.
 */
package com.renlavan.ui.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.renlavan.buslogic.bean.ChatMessage;

/**
 * Click Listener: playing voice.
 * 
 */
class PlayVoiceClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final ChatItemViewHolder holder;

	private final ChatMessage message;

	PlayVoiceClickListener(ChatMessageAdapter adapter, ChatItemViewHolder holder,
			ChatMessage msg) {
		this.adapter = adapter;
		this.holder = holder;
		message = msg;
	}

	@Override
	public void onClick(View v) {
		// The cast needs rightImage to hold an AnimationDrawable at click time.
		// PlaybackCompletionListener later stops this same stored animation.
		adapter.currentAnimation = (AnimationDrawable) holder.rightImage
				.getDrawable();
		adapter.playVoice(message.getContent(), holder.rightImage);
	}
}
