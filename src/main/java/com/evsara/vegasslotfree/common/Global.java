package com.evsara.vegasslotfree.common;

/**
 * Flags shared across the game; VegasSlotsActivity.update sets the one of each coin pack bought.
 */
public class Global {

	/**
	 * Static, so each flag lasts only as long as the process and starts false.
	 */
	public static boolean isPurchasedCOIN_1000 = false;
	public static boolean isPurchasedCOIN_3200 = false;
	public static boolean isPurchasedCOIN_8000 = false;
	public static boolean isPurchasedCOIN_20000 = false;
	public static boolean isPurchasedCOIN_80000 = false;
	public static boolean isPurchasedCOIN_200000 = false;
}
