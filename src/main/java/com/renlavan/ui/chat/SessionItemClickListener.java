/*
 * Binds one row position to its delete button and forwards clicks to the adapter's
 * OnSessionClickListener; clicks are ignored while none is set.
 */
package com.renlavan.ui.chat;

import android.view.View;

class SessionItemClickListener implements View.OnClickListener{
	private final int position;
	final SessionListAdapter adapter;
   SessionItemClickListener(SessionListAdapter sessionListAdapter, int position) {
	this.adapter = sessionListAdapter;
	this.position = position;
}

@Override
public void onClick(View view) {
	if (adapter.clickListener != null) {
		adapter.clickListener.onSessionClick(view, position);
	}
} 
}
