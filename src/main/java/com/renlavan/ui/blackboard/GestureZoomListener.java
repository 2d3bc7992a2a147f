/*
 * Resizes the floating overlay on taps while keeping its x and y: a double tap enlarges it to 2/5
 * of screen width and 2/3 of height, a single tap restores the 1/6 by 1/4 size; on 1920x1080 that
 * is 768x720 versus 320x270. Both handlers consume the event.
 */
package com.renlavan.ui.blackboard;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureZoomListener extends GestureDetector.SimpleOnGestureListener {
	final BlackboardActivity activity;

	GestureZoomListener(BlackboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		activity.layoutParams.width = activity.screenWidth * 2 / 5;
		activity.layoutParams.height = activity.screenHeight * 2 / 3;
		activity.windowManager.updateViewLayout(activity.overlayView, activity.layoutParams);
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		activity.layoutParams.width = activity.screenWidth / 6;
		activity.layoutParams.height = activity.screenHeight / 4;	
		activity.windowManager.updateViewLayout(activity.overlayView, activity.layoutParams);
		return true;
	}
}
