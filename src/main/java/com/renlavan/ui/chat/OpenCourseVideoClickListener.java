package com.renlavan.ui.chat;

import android.content.Intent;
import android.view.View;

import com.renlavan.buslogic.bean.ChatMessage;

/**
 * 事件-点击打开远程视频文件
 * 
 */
class OpenCourseVideoClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final ChatMessage message;

	OpenCourseVideoClickListener(ChatMessageAdapter adapter, ChatMessage msg) {
		this.adapter = adapter;
		
		message = msg;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(adapter.activity, VideoPlayActivity.class);
		// Same launch as OpenVideoClickListener: the message content is passed as the remote play
		// url.
		i.putExtra("view_url", message.getContent());
		adapter.activity.startActivity(i);
	}
}
