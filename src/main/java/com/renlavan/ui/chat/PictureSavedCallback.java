/*
 * Receives the JPEG bytes from a capture started by CaptureClickListener and decodes them. It
 * optionally rescales the image to the camera's configured size and rotates it a quarter turn
 * depending on the active camera. It then writes the result as a timestamped JPEG under the
 * camera's folder on external storage. On success it returns the saved path as the thumb extra
 * with result code 1; if writing fails it finishes the camera screen without setting a result.
 */
package com.renlavan.ui.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class PictureSavedCallback implements Camera.PictureCallback {
	final CaptureClickListener captureListener;
	PictureSavedCallback(CaptureClickListener captureListener) {
		this.captureListener = captureListener;
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix matrix = new Matrix();
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		System.out
				.println("----Bitmap size:" + width + ":" + height
						+ "cameraWidth:" + captureListener.camera.cameraWidth
						+ "cameraHeight:" + captureListener.camera.cameraHeight);
		// Rescaling happens only when both width and height differ from the configured size; width
		// and height are then updated so the pivot and the copy below use the new size.
		if (width != captureListener.camera.cameraWidth && height != captureListener.camera.cameraHeight) {
			bitmap = Bitmap.createScaledBitmap(bitmap,
					captureListener.camera.cameraWidth, captureListener.camera.cameraHeight, true);
			width = captureListener.camera.cameraWidth;
			height = captureListener.camera.cameraHeight;
		}
		// cameraPosition 1 rotates by +90 and 0 by -90 about the centre; any other value leaves
		// the matrix as identity.
		if (captureListener.camera.cameraPosition == 1) {
			matrix.setRotate(90, width / 2.0F, height / 2.0F);
		} else if (captureListener.camera.cameraPosition == 0) {
			matrix.setRotate(-90, width / 2.0F, height / 2.0F);
		}
		// The rotation is applied while copying, so bitmapNew's width and height are swapped
		// relative to width x height.
		Bitmap bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, true);
		String filePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/hfdatabase/img/"
				+ captureListener.camera.folderName + "/";
		// The name is the capture time in yyyyMMdd_HHmmss form plus .jpg.
		String fileName = "" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
				+ ".jpg";
		File localFile = new File(filePath);
		if (!localFile.exists()) {
			localFile.mkdirs();
		}
		File localFile2 = new File(filePath, fileName);
		try {
			FileOutputStream outputStream = new FileOutputStream(localFile2);
			bitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.close();
			bitmapNew.recycle();
		} catch (Exception e) {
			e.printStackTrace();
			captureListener.camera.finish();
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Full path of the saved image, handed back to the activity that started this one.
		bundle.putString("thumb", filePath + fileName);
		intent.putExtras(bundle);
		captureListener.camera.setResult(1, intent);
		captureListener.camera.finish();
	}
}
