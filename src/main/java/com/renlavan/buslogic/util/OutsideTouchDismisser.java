package com.renlavan.buslogic.util;

import android.view.MotionEvent;
import android.view.View;

import com.renlavan.R;

class OutsideTouchDismisser implements View.OnTouchListener {
	final PhotoWindow owner;

	OutsideTouchDismisser(PhotoWindow window) {
		this.owner = window;
	}

	// Dismisses the window when a touch is released above the list.
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Top of list1 in contentView coordinates; only a release above it closes the window.
		int i = this.owner.contentView.findViewById(R.id.list1).getTop();
		int j = (int) event.getY();
		// Action 1 is ACTION_UP, so a drag over the area does not close it.
		if ((event.getAction() == 1) && (j < i))
			this.owner.dismiss();
		// Consumes every touch on contentView, not only the dismissing ones.
		return true;
	}
}
