/*
 * Has only a static getStaffId, which returns null on every call.
 */
package com.renlavan.data.user;

/**
 * The signed-in user's staff id for the class server login; nothing in the app sets one, so the
 * caller's default is used.
 */
public class UserInfo {

	public static String getStaffId() {
		return null;
	}
}
