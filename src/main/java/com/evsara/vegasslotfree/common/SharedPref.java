package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * Stored values of the game, kept in the activity's default shared preferences (the same ones
 * that hold "isAdRemoved").
 */
public class SharedPref {

	private static SharedPreferences prefs;

	/**
	 * Must run before any get or put, or prefs is null and they throw.
	 */
	public static void initialize() {
		prefs = PreferenceManager.getDefaultSharedPreferences(CCDirector
				.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public static void putValue(String key, int value) {
		// commit writes to disk before returning.
		prefs.edit().putInt(key, value).commit();
	}
}
