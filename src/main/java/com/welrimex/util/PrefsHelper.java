/*
 * Static boolean get and set on a caller-named SharedPreferences file in private mode; each call
 * looks the file up again.
 */
package com.welrimex.util;

import android.content.Context;

/**
 * Reads and writes booleans in the named SharedPreferences file.
 */
public class PrefsHelper {

	/**
	 * defaultValue comes back when the key has never been written.
	 */
	public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public static void setBoolean(Context context, String fileName, String key, boolean value) {
		// commit writes before returning, blocking the caller until it is stored.
		context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
}
