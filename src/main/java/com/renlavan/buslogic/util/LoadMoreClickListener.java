/*
 * Starts loading more items on the owning XListView when its view is clicked.
 */
package com.renlavan.buslogic.util;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
	final XListView owner;

	LoadMoreClickListener(XListView listView) {
		this.owner = listView;
	}

	@Override
	public void onClick(View view) {
		this.owner.startLoadMore();
	}
}
