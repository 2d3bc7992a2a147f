package com.renlavan.buslogic.util;

import android.os.Environment;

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

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
