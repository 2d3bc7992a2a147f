/*
 * Handles a long press on a chat row by doing nothing and returning false, so the long click is
 * not consumed.
 */
package com.renlavan.ui.chat;

import android.view.View;

/**
 * Long Click Listener: no operation
 * 
 */
class NoopLongClickListener implements View.OnLongClickListener {
	final ChatMessageAdapter adapter;

	NoopLongClickListener(ChatMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
