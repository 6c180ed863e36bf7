package com.evsara.vegasslotfree;

/**
 * Holds what the current session is buying.
 */
public class SessionManager {

	/**
	 * Null until setSKUToBePurchased runs; each call overwrites the last SKU.
	 */
	static String skuToBePurchased;

	public static void setSKUToBePurchased(String SKU) {
		skuToBePurchased = SKU;
	}
}
