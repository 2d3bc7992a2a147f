/*
 * Back-button click handler for a pager page that finishes the hosting ViewPagerActivity.
 */
package com.renlavan.ui.chat;

import android.view.View;

class PhotoCloseClickListener implements View.OnClickListener {
	final PhotoPagerAdapter adapter;

	PhotoCloseClickListener(PhotoPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.finish();
	}
}
