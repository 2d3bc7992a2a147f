/*
 * Handles a tap on a received voice bubble. It stores the left image's current drawable, the
 * AnimationDrawable set in bindLeftContent, as the adapter's currentAnimation before calling
 * playVoice. That order is required, because playVoice starts or stops currentAnimation.
 */
package com.renlavan.ui.chat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.renlavan.buslogic.bean.ChatMessage;

class VoicePlayClickListener implements View.OnClickListener {

    final ChatMessageAdapter adapter;
    private final ChatItemViewHolder holder;
    private final ChatMessage message;

    VoicePlayClickListener(ChatMessageAdapter adapter,
                           ChatItemViewHolder holder, ChatMessage message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.currentAnimation = (AnimationDrawable) holder.leftImage
                .getDrawable();
        adapter.playVoice(message.getContent(), holder.leftImage);
    }

}
