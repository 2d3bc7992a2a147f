package com.renlavan.buslogic.util;

import android.view.ViewTreeObserver;


class ExpandableLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XExpandableListView owner;

	ExpandableLayoutListener(XExpandableListView listView) {
		this.owner = listView;
	}

	// Records the header height once it has been laid out.
	@Override
	public void onGlobalLayout() {
		this.owner.headerViewHeight = this.owner.headerViewContent.getHeight();
		// Removed after the first pass, so later header size changes are not picked up.
		this.owner.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
	}
}
