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
		if (dot < 0 || dot < url.lastIndexOf('/')) {
			return url + "_thumb";
		}
		return url.substring(0, dot) + "_thumb" + url.substring(dot);
	}
}
