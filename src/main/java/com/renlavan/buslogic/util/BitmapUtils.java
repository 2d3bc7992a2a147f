/*
 * Static helpers over BitmapFactory and ThumbnailUtils: plain and downsampled file decoding,
 * density tagging, video thumbnails and a JPEG save that never overwrites. Decoders give null
 * where BitmapFactory can't decode.
 */
package com.renlavan.buslogic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileNotFoundException;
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
	 * Decodes the file sampled down by a power of two until it fits width x height.
	 */
	public static Bitmap decodeScaledFile(String path, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// First pass reads only the size into outWidth and outHeight; no pixels are loaded.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inSampleSize = 1;
		// Doubles while either side, halved once more, still reaches the target; width and height
		// must be above zero. 4000x3000 into 1000x1000 stops at 4, giving 1000x750.
		while (opts.outWidth / (opts.inSampleSize * 2) >= width || opts.outHeight / (opts.inSampleSize * 2) >= height) {
			opts.inSampleSize *= 2;
		}
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * As decodeScaledFile, the bitmap marked with the screen's density (dpi).
	 */
	public static Bitmap decodeStreamWithDensity(String path, int width, int height, int densityDpi)
			throws FileNotFoundException {
		// Checked first so a missing file throws rather than decoding to null.
		if (!new File(path).exists()) {
			throw new FileNotFoundException(path);
		}
		Bitmap bitmap = decodeScaledFile(path, width, height);
		if (bitmap != null) {
			// Changes only how the bitmap is scaled when drawn, not its pixels.
			bitmap.setDensity(densityDpi);
		}
		return bitmap;
	}

	/**
	 * A thumbnail of the video's frame (kind as in MediaStore.Video.Thumbnails), scaled to width x height.
	 */
	public static Bitmap extractVideoThumbnail(String path, int width, int height, int kind) {
		Bitmap frame = ThumbnailUtils.createVideoThumbnail(path, kind);
		// extractThumbnail scales and centre-crops to exactly width x height.
		return frame == null ? null : ThumbnailUtils.extractThumbnail(frame, width, height);
	}

	/**
	 * Saves the bitmap as JPEG unless the file is there already; false when it cannot be written.
	 */
	public static boolean saveBitmapIfNotExists(Bitmap bitmap, String path) {
		File file = new File(path);
		if (file.exists()) {
			// An existing file counts as success and is left as it is.
			return true;
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Reports compress's own success flag.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return false;
		}
	}
}
