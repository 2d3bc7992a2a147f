/*
 * Attaches the standard media controller when built and starts playback as soon as a path is set,
 * so callers need not call start themselves.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * The video player view: plays the path it is given with the standard play controls.
 */
public class CommonVideoView extends VideoView {

	public CommonVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMediaController(new MediaController(context));
	}

	@Override
	public void setVideoPath(String path) {
		super.setVideoPath(path);
		start();
	}
}
