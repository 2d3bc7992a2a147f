/*
 * Opens ViewPagerActivity to show one chat image full screen when the bound view is clicked, using
 * the message stored at the given adapter position.
 */
package com.renlavan.ui.chat;

import android.content.Intent;
import android.view.View;

import com.renlavan.buslogic.bean.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件-点击大图
 * 
 */
class ImageViewClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	private final int position;

	private final String url;

	ImageViewClickListener(ChatMessageAdapter adapter, int pointToPosition,
			String remoteUrl) {
		this.adapter = adapter;

		position = pointToPosition;
		url = remoteUrl;
	}

	@Override
	public void onClick(View v) {

		Intent i = new Intent(adapter.activity, ViewPagerActivity.class);
		List<String> urls = new ArrayList<String>();

		urls.add(((ChatMessage) adapter.messages.get(position)).getContent());

		// The list holds a single entry, so the position passed on is 1 - 1 = 0.
		int postion = urls.size() - 1;

		String[] url = new String[urls.size()];

		urls.toArray(url);
		i.putExtra("key_url", url);
		i.putExtra("key_postion", postion);

		// A null remote URL marks the image as local; otherwise the key_islocal extra is left out.
		if (this.url == null) {
			i.putExtra("key_islocal", true);
		}

		adapter.activity.startActivity(i);
	}
}
