package com.renlavan.buslogic.util;

import android.os.Environment;

import java.io.File;

/**
 * Helpers for chat media files.
 */
public class MediaUtils {

	/**
	 * The thumbnail of a media url: the same name with "_thumb" before the extension.
	 */
	public static String getThumb(String url) {
		int dot = url.lastIndexOf('.');
		if (dot < 0 || dot < url.lastIndexOf('/')) {
			return url + "_thumb";
		}
		return url.substring(0, dot) + "_thumb" + url.substring(dot);
	}

	/**
	 * The last part of a path or url, or null when there is none.
	 */
	public static String getFileName(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		return name.length() == 0 ? null : name;
	}

	/**
	 * The size of the file in bytes, 0 when there is none.
	 */
	public static long getFileSize(String path) {
		return new File(path).length();
	}

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
