/*
 * Whenever any list item is tapped, hides the activity's emotion panel and passes the input field
 * to hideInput.
 */
package com.renlavan.ui.chat;

import android.view.View;
import android.widget.AdapterView;

class HidePanelOnItemClickListener implements
		AdapterView.OnItemClickListener {
	final ChatActivity activity;

	HidePanelOnItemClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		activity.emotionPanel.setVisibility(View.GONE);
		activity.hideInput(activity.inputEdit);
	}
}
