/*
 * Tries once per resume to read a QR code from the frame CameraFrames supplies. On success it
 * returns the text to the caller and closes.
 */
package com.renlavan.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renlavan.R;
import com.renlavan.zxing.camera.CameraFrames;

import java.io.File;

/**
 * Scanning screen: decodes the QR code in the camera's picture and returns its text as the
 * "codedContent" extra. With no code found it stays open until the user goes back.
 */
public class CaptureActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_layout);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(this);
		((TextView) findViewById(R.id.title_text)).setText("扫一扫");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A null result keeps the screen open, and the next resume tries again with a new frame.
		String content = decode(CameraFrames.nextFrame(this));
		if (content != null) {
			Intent data = new Intent();
			data.putExtra("codedContent", content);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * Turns the frame file into a bitmap and its ARGB pixels into a luminance source, then into a
	 * hybrid-binarized image for the QR reader. A missing file, an undecodable image or no code
	 * found all return null.
	 */
	private static String decode(File frame) {
		Bitmap bitmap = frame == null ? null : BitmapFactory.decodeFile(frame.getPath());
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		// One int per pixel: a 640×480 frame needs 307,200 entries.
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			// ReaderException covers every way zxing reports no readable code, such as not found,
			// a bad checksum or a bad format.
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(width, height, pixels)))).getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	/**
	 * Only the back button is registered, so any click here closes without setting a result.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
