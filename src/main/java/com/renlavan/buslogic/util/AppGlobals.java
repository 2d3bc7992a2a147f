package com.renlavan.buslogic.util;

import com.renlavan.data.net.BaseApi;

/**
 * App-wide flags and small helpers shared by the screens.
 */
public class AppGlobals {
	/** Set by a detail screen when the item the list opened is gone (e.g. unfollowed). */
	public static boolean isDirty = false;

	/** Image paths from the server are relative to the upload server; full URLs pass through. */
	public static String toFullImagePath(String path) {
		if (path == null || path.startsWith("http")) {
			return path;
		}
		return BaseApi.uploadUrl.substring(0, BaseApi.uploadUrl.lastIndexOf('/')) + path;
	}
}
