/*
 * Takes no arguments; the located names are read from the application's static fields.
 */
package com.renlavan.buslogic.util;

/**
 * Told when the location client has put the located names in RenlavanApplication.
 */
public interface LocationCallback {
	void onLocated();
}
