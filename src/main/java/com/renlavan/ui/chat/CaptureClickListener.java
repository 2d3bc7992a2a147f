/*
 * On click, starts an autofocus pass and requests a JPEG capture, whose bytes go to
 * PictureSavedCallback; it does nothing while no camera device is open.
 */
package com.renlavan.ui.chat;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {
	final MCamera camera;
	
	CaptureClickListener(MCamera camera) {
		this.camera = camera;
	}
	
	@Override
	public void onClick(View v) {
		if (camera.cameraDevice != null) {
			camera.cameraDevice.autoFocus(camera.autoFocusCallback);
			camera.cameraDevice.takePicture(null, null,
					new PictureSavedCallback(this));
		}
	}
	
}
