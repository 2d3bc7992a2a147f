/*
 * Single-method callback that gets true when the step succeeded and false otherwise.
 */
package com.renlavan.buslogic.util;

/**
 * Told whether a step (e.g. the photo uploads) went through.
 */
public interface ConfirmCallback {
	void onConfirm(boolean ok);
}
