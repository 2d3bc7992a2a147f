/*
 * Builds the quoted key=value order string from the stored order number and the given subject,
 * body and price, then signs text with SHA1withRSA and returns Base64.
 */
package com.renlavan.zfb;

import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * Builds and signs the Alipay order string for the order set in PayOrder.
 */
public class PayHelper {
	/** Merchant partner and seller ids; the merchant's own are not in the app's tree. */
	static final String PARTNER = "";
	static final String SELLER = "";
	/** The merchant's RSA key is not in the tree either: a key made at start signs instead. */
	private static PrivateKey key;

	/** The order string: subject, body and price (yuan) of the order numbered in PayOrder. */
	public static String buildOrderInfo(String subject, String body, String price) {
		// PayOrder.setOrderNumber must run first. Otherwise string concatenation writes the
		// literal text null as out_trade_no.
		return "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\""
				+ PayOrder.orderNumber + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + price + "\"&service=\"mobile.securitypay.pay\""
				+ "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
	}

	/** RSA-SHA1 signature of the content, Base64. */
	public static String sign(String content) {
		try {
			// The key is created on the first call and kept in a static field, so every signature
			// in the same process uses the same key.
			if (key == null) {
				key = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
			}
			// Any failure, from key creation to signing, is caught below and turns into a null
			// return, so callers must check for null.
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The sign-type parameter that goes with the signature produced by sign.
	 */
	public static String getExtraParams() {
		return "sign_type=\"RSA\"";
	}
}
