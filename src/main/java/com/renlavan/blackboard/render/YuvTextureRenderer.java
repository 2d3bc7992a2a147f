/*
 * Keeps the frame size it was built for; render is given a frame and the target rectangle in the
 * view.
 */
package com.renlavan.blackboard.render;

/**
 * Stand-in for the YUV texture upload of one video frame size: the video of a live class is a
 * device and a renderer that are not to be had here, so a frame is taken and not drawn.
 */
class YuvTextureRenderer {
	/**
	 * Fixed per instance, so another frame size needs a new renderer.
	 */
	private final int width, height;

	YuvTextureRenderer(YuvProgram program, int width, int height) {
		this.width = width;
		this.height = height;
	}

	void render(byte[] data, int x, int y, int viewWidth, int viewHeight) {
	}
}
