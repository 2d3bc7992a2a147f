package com.renlavan.buslogic.util;

/**
 * Values shared between screens and services while the app runs.
 */
public class AppGlobals {
	/** Time left until the class reminder fires, in ms (PromptTimeActivity sets, PromptService counts down). */
	public static long startTime;
	/** Reminder alert: 1 ring, 2 vibrate. */
	public static int sortMode;
}
