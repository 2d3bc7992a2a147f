/*
 * Reads only resultStatus out of the raw answer and ignores memo and result.
 */
package com.renlavan.zfb;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}": 9000 paid, 8000 being confirmed,
 * anything else not paid.
 */
public class PayResult {
	private final String rawResult;
	private String resultStatus;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * parse must run before getResultStatus, which stays null until then or when the input is null
	 * or has no status.
	 */
	public void parse() {
		if (rawResult == null) {
			return;
		}
		// For example, "resultStatus={9000};memo={}" splits into "resultStatus={9000}", from which
		// the substring between the 14-character prefix and the last brace gives "9000". If
		// several parts match, the last one wins.
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
