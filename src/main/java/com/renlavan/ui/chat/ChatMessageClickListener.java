/*
 * Click handler bound to one ChatMessage. A tap passes that message to the adapter's activity
 * through sendMessage, with true as the second argument.
 */
package com.renlavan.ui.chat;

import android.view.View;

import com.renlavan.buslogic.bean.ChatMessage;

class ChatMessageClickListener implements android.view.View.OnClickListener {
	final ChatMessageAdapter chatAdapter;

	private final ChatMessage message;
	
	ChatMessageClickListener(ChatMessageAdapter chatmessageadapter,
			ChatMessage chatmessage) {
		super();
		chatAdapter = chatmessageadapter;
		message = chatmessage;
	}

	public void onClick(View view) {
		chatAdapter.activity.sendMessage(message, true);
	}
}
