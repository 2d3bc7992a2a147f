package com.renlavan.buslogic.util;

import com.renlavan.data.net.BaseApi;

/**
 * App-wide state shared between screens: the chosen region (names and ids), the chosen school and
 * grade, and a few flags.
 */
public class AppGlobals {
	/** Province, city and district names of the chosen region. */
	public static String sessionId, sessionName, sessionToken;
	/** Province, city and district ids of the chosen region; 0 when not chosen. */
	public static long lastSyncTime, lastPlayTime, lastSeekTime;
	/** Chosen grade id. */
	public static int errorCode;
	/** Chosen school id. */
	public static int selectedIndex;
	/** Set when a follow was cancelled, so lists of followed courses reload. */
	public static boolean isDirty;
	public static boolean isDebug;

	/** The value rounded to two decimals, e.g. 4.567 to 4.57. */
	public static float roundToTwoDecimals(float value) {
		return Math.round(value * 100) / 100f;
	}

	/** An image path as the server gives it, made into a URL on the file server. */
	public static String toFullImagePath(String path) {
		if (path == null || path.startsWith("http")) {
			return path;
		}
		return BaseApi.uploadUrl.substring(0, BaseApi.uploadUrl.lastIndexOf('/')) + path;
	}
}
