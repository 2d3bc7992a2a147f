/*
 * Holds the current order number in one static field that PayHelper reads; each set overwrites the
 * previous one.
 */
package com.renlavan.zfb;

/**
 * The order being paid: its number goes into the next order string PayHelper builds.
 */
public class PayOrder {
	static String orderNumber;

	public static void setOrderNumber(String number) {
		orderNumber = number;
	}
}
