/*
 * A plain View that also takes audio callbacks and only counts them.
 */
package com.renlavan.blackboard.render;

import android.content.Context;
import android.view.View;

import com.renlavan.blackboard.callback.AudioListener;

/**
 * The floating window of the teacher's video over the board. Stand-in: the video is a device
 * and a renderer that are not to be had here, so the frames are counted and not drawn; the view
 * shows its background.
 */
public class OverlayView extends View implements AudioListener {
	/**
	 * Raised by one on each onAudioData call; data, len and flag are not looked at.
	 */
	public int frames;

	public OverlayView(Context context) {
		super(context);
	}

	@Override
	public void onAudioData(byte[] data, int len, int flag) {
		frames++;
	}
}
