/*
 * Swaps the open camera between front- and back-facing when clicked. It scans the device's cameras
 * for the first one facing away from the current side. If cameraPosition is 1 it looks for a front
 * camera and then sets 0; otherwise it looks for a back camera and sets 1. It then releases the
 * current device, opens the matching index, and restarts the preview on the shared surface holder.
 */
package com.renlavan.ui.chat;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.view.View;

import java.io.IOException;

class CameraSwitchListener implements View.OnClickListener {
	final MCamera camera;
	CameraSwitchListener(MCamera camera) {
		this.camera = camera;
	}
	
	@Override
	public void onClick(View v) {
		CameraInfo cameraInfo = new CameraInfo();
		int counter = Camera.getNumberOfCameras();
		for(int i=0;i<counter;i++) {
			Camera.getCameraInfo(i, cameraInfo);
		    if (camera.cameraPosition == 1) {
		    	if(cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
		    		// Stopping and releasing frees the current device before another is opened.
		    		camera.cameraDevice.stopPreview();
					camera.cameraDevice.release();
					camera.cameraDevice=null;
					camera.cameraDevice = Camera.open(i);
					// Same 90-degree preview rotation that PreviewSurfaceCallback applies when the
					// surface is created.
					camera.cameraDevice.setDisplayOrientation(90);
					try {
						camera.cameraDevice.setPreviewDisplay(camera.surfaceHolder);
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.cameraDevice.startPreview();
					camera.cameraPosition = 0;
					// The scan stops at the first match; if no camera matches, the old device
					// stays open and cameraPosition is unchanged.
					break;
		    	}
		    } else {
		    	if(cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
		    		camera.cameraDevice.stopPreview();
					camera.cameraDevice.release();
					camera.cameraDevice=null;
					camera.cameraDevice = Camera.open(i);
					camera.cameraDevice.setDisplayOrientation(90);
					try {
						camera.cameraDevice.setPreviewDisplay(camera.surfaceHolder);
					} catch (IOException e) {
						e.printStackTrace();
					}
					camera.cameraDevice.startPreview();
					camera.cameraPosition = 1;
					break;
		    	}
		    }
		}
	}	
}
