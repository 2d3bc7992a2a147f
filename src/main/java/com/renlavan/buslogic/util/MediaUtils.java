/*
 * Static string and file helpers for media paths and urls.
 */
package com.renlavan.buslogic.util;

/**
 * Helpers for chat media files.
 */
public class MediaUtils {

	/**
	 * The thumbnail of a media url: the same name with "_thumb" before the extension.
	 */
	public static String getThumb(String url) {
		int dot = url.lastIndexOf('.');
		// A dot before the last slash belongs to a folder name, so "a.b/c" gives "a.b/c_thumb",
		// while "a/b.jpg" gives "a/b_thumb.jpg".
		if (dot < 0 || dot < url.lastIndexOf('/')) {
			return url + "_thumb";
		}
		return url.substring(0, dot) + "_thumb" + url.substring(dot);
	}

	/**
	 * The part after the last '/' of a path or URL; null for an empty one.
	 */
	public static String getFileName(String path) {
		if (path == null || path.length() == 0) {
			return null;
		}
		// With no slash lastIndexOf gives -1, so the whole text is returned.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * The size of the file in bytes, 0 when there is none.
	 */
	public static long getFileSize(String path) {
		return new java.io.File(path).length();
	}

	public static boolean isStorageAvailable() {
		// Storage that is read-only or removed counts as unavailable.
		return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
	}
}
