/*
 * Plays the video at the "view_url" extra in a VideoView with the standard MediaController. A
 * close button sits in controlLayout, which ControlsHideTask works on. Touches go to a
 * GestureDetector whose VideoGestureListener handles the double tap.
 */
package com.renlavan.ui.chat;

import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.renlavan.ui.user.BaseTitleActivity;

/**
 * Plays a chat video (view_url) with a media controller; a close button, a double tap closes it.
 */
public class VideoPlayActivity extends BaseTitleActivity {
	LinearLayout controlLayout;
	MediaController mediaController;
	/**
	 * The same instance is posted in onCreate and removed in onDestroy; removeCallbacks only
	 * matches this exact object.
	 */
	Runnable controlRunnable = new ControlsHideTask(this);
	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		VideoView videoView = new VideoView(this);
		root.addView(videoView);
		controlLayout = new LinearLayout(this);
		Button close = new Button(this);
		close.setText("关闭");
		close.setOnClickListener(new VideoCloseClickListener(this));
		controlLayout.addView(close);
		root.addView(controlLayout);
		setContentView(root);
		mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("view_url")));
		// Playback starts here without waiting for a prepared callback.
		videoView.start();
		gestureDetector = new GestureDetector(this, new VideoGestureListener(this));
		// A delay of 0 still runs the task on a later pass of the main loop, after this setup is
		// done.
		controlLayout.postDelayed(controlRunnable, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch on the activity goes to the detector, and its result decides whether the
		// event counts as consumed.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		// Removes the pending task so it cannot run after the activity is gone.
		controlLayout.removeCallbacks(controlRunnable);
		super.onDestroy();
	}
}
