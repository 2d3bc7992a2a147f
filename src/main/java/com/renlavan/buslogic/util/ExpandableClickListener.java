/*
 * Forwards a click on the view it is attached to to the owning list's startLoadMore.
 */
package com.renlavan.buslogic.util;

import android.view.View;


class ExpandableClickListener implements View.OnClickListener {
	final XExpandableListView owner;

	ExpandableClickListener(XExpandableListView listView) {
		this.owner = listView;
	}

	@Override
	public void onClick(View view) {
		this.owner.startLoadMore();
	}
}
