package com.renlavan.buslogic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding and saving of chat pictures and video thumbnails.
 */
public class BitmapUtils {

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * A thumbnail of the video's frame (kind as in MediaStore.Video.Thumbnails), scaled to width x height.
	 */
	public static Bitmap extractVideoThumbnail(String path, int width, int height, int kind) {
		Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, kind);
		return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, width, height);
	}

	/**
	 * Saves the bitmap as JPEG unless the file is there already; false when it cannot be written.
	 */
	public static boolean saveBitmapIfNotExists(Bitmap bitmap, String path) {
		File file = new File(path);
		if (file.exists()) {
			return true;
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return false;
		}
	}
}
