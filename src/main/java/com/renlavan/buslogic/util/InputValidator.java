package com.renlavan.buslogic.util;

/**
 * Checks what the account screens ask for: an account of 5-12 letters or digits, a password of
 * 6-20 letters or digits, a mobile number of 11 digits starting with 1.
 */
public class InputValidator {

	public static boolean isValidUsername(String account) {
		return account != null && account.matches("[A-Za-z0-9]{5,12}");
	}

	public static boolean isValidPassword(String password) {
		return password != null && password.matches("[A-Za-z0-9]{6,20}");
	}

	public static boolean isValidPhone(String phone) {
		return phone != null && phone.matches("1[0-9]{10}");
	}
}
