package com.renlavan.buslogic.util;

/**
 * State shared between screens: the region picked on the address screens (ids and names) and the
 * school, grade and class picked on the education screens.
 */
public class AppGlobals {
	// 省、市、区的id
	public static long lastSyncTime;
	public static long lastPlayTime;
	public static long lastSeekTime;
	// 省、市、区的名字
	public static String sessionId;
	public static String sessionName;
	public static String sessionToken;
	// 学校、年级、班级的id
	public static int selectedIndex;
	public static int errorCode;
	public static int statusCode;
	// 学校、年级、班级的名字
	public static String pendingUrl;
	public static String pendingTitle;
	public static String pendingPath;

	/**
	 * Forgets the picks, as after a save or a log out.
	 */
	public static void resetState() {
		lastSyncTime = lastPlayTime = lastSeekTime = 0;
		sessionId = sessionName = sessionToken = null;
		selectedIndex = errorCode = statusCode = 0;
		pendingUrl = pendingTitle = pendingPath = null;
	}

	/**
	 * An image path as the server gives it, made loadable: a path without a scheme is taken as
	 * one on the upload server.
	 */
	public static String toFullImagePath(String path) {
		if (path == null || path.length() == 0 || path.contains("://")) {
			return path;
		}
		return com.renlavan.data.net.BaseApi.uploadUrl + (path.startsWith("/") ? "" : "/") + path;
	}
}
