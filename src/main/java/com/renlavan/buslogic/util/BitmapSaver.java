/*
 * Compresses the bitmap to JPEG at quality 90 into a file in the context's cache directory, named
 * by the current time in ms.
 */
package com.renlavan.buslogic.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a picture to a JPEG file in the app's cache and returns its path (null if it can't).
 */
public class BitmapSaver {

	public static String save(Context context, Bitmap bitmap) {
		// Two saves in the same millisecond share a name; the later overwrites the earlier.
		File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
