/*
 * Receives the camera's autofocus result and only writes a line to standard output, for success
 * and failure alike.
 */
package com.renlavan.ui.chat;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
	final MCamera camera;

	AutoFocusListener(MCamera camera) {
		this.camera = camera;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			System.out.println("");
		} else {
			System.out.println("");
		}
	}
}
