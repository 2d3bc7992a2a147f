/*
 * Matches the activity's control layout to the media controller, GONE when the controller is not
 * showing and VISIBLE otherwise, then posts the activity's controlRunnable on that layout with no
 * delay.
 */
package com.renlavan.ui.chat;

import android.view.View;

/**
 * 控件隐藏&显示，放入Runnable中执行
 */
class ControlsHideTask implements Runnable {
	final VideoPlayActivity activity;
   ControlsHideTask(VideoPlayActivity videoPlayActivity) {
		this.activity = videoPlayActivity;
	}
	@Override
	public void run() {
		if (!activity.mediaController.isShowing()) {
			activity.controlLayout.setVisibility(View.GONE);
		} else {
			activity.controlLayout.setVisibility(View.VISIBLE);

		}
		activity.controlLayout.postDelayed(activity.controlRunnable, 0);
	}
}
