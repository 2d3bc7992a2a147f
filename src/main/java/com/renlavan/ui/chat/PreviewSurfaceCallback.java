/*
 * Ties the camera device's lifetime to the preview surface. It opens the default camera when the
 * surface appears and, in mode 1, sets parameters and starts preview at once. In other modes it
 * defers parameter setup, preview start and unlock to surfaceChanged. It releases the camera when
 * the surface goes away.
 */
package com.renlavan.ui.chat;

import android.hardware.Camera;
import android.view.SurfaceHolder;

class PreviewSurfaceCallback implements SurfaceHolder.Callback {
	final MCamera camera;
	PreviewSurfaceCallback(MCamera camera) {
		this.camera = camera;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (camera.mode != 1) {
			if (camera.cameraDevice != null) {
				camera.initCameraParameters();
				camera.cameraDevice.startPreview();
				camera.cameraDevice.unlock();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera.cameraDevice = Camera.open();
			if (camera.mode == 1) {
				camera.initCameraParameters();
			}
			camera.cameraDevice.setDisplayOrientation(90);
			camera.cameraDevice.setPreviewDisplay(holder);
			if (camera.mode == 1){
				camera.cameraDevice.startPreview();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera.cameraDevice != null) {
			camera.releaseCamera();
		}
	}
}
