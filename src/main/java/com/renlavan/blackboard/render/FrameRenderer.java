/*
 * Base for GL renderers that are fed raw frames with their size and can be given a drawing region.
 */
package com.renlavan.blackboard.render;

import android.opengl.GLSurfaceView;

/**
 * A GL renderer of the teacher's video frames: the frames come in through setFrame, and
 * setRegion gives the part of the surface to draw them in.
 */
public abstract class FrameRenderer implements GLSurfaceView.Renderer {

	public abstract void setFrame(byte[] data, int width, int height);

	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void setRegion(float left, float top, float width, float height) {
	}
}
