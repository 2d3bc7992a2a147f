package com.renlavan.buslogic.util;

/**
 * App-wide flags set from the class server's events.
 */
public class AppGlobals {
	public static boolean isLoggedIn;
	public static boolean isMuted;
	public static boolean isRefreshing;
	public static boolean isLoading;
}
