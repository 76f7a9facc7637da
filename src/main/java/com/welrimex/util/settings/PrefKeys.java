package com.welrimex.util.settings;

/**
 * The first-start flag: true until the welcome guide has been shown.
 */
public class PrefKeys {
	public static final String key = "FIRST_START_UP";
	public static final boolean defaultValue = true;
}
