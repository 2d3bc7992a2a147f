package com.renlavan.ui.chat;

import android.content.Intent;
import android.view.View;

import com.renlavan.buslogic.bean.ChatMessage;

/**
 * 事件-点击打开视频文件
 * 
 */
class OpenVideoClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final ChatMessage message;

	OpenVideoClickListener(ChatMessageAdapter adapter, ChatMessage msg) {
		this.adapter = adapter;
		
		message = msg;
	}

	@Override
	public void onClick(View v) {
		
		// Opens the message content in the chat video player.
		Intent i = new Intent(adapter.activity, VideoPlayActivity.class);
		i.putExtra("view_url", message.getContent());
		adapter.activity.startActivity(i);

	}
}
