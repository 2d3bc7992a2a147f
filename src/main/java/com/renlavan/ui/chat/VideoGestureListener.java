/*
 * Gesture callbacks for VideoPlayActivity: a double tap finishes the activity, and a single tap
 * flips the control layout between GONE and VISIBLE.
 */
package com.renlavan.ui.chat;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * gestureListener 视频的手势 a) 双击关闭， b)单击控制面板隐藏显示
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
	final VideoPlayActivity videoPlayActivity;
    public VideoGestureListener(VideoPlayActivity videoPlayActivity) {
		this.videoPlayActivity = videoPlayActivity;
	}
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		videoPlayActivity.finish();
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		// A layout left INVISIBLE matches neither branch and stays as it is; both callbacks return
		// true to mark the event handled.
		if (videoPlayActivity.controlLayout.getVisibility() == View.GONE) {
			videoPlayActivity.controlLayout.setVisibility(View.VISIBLE);
		} else if (videoPlayActivity.controlLayout.getVisibility() == View.VISIBLE) {
			videoPlayActivity.controlLayout.setVisibility(View.GONE);
		}
		return true;
	}
}
