// Stand-in for the Flurry analytics SDK: Maven Central serves it only from 12.1.0 on, which lacks
// onStartSession(Context, String). It keeps the open sessions and logs each start and end with its key.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class FlurryAgent {
	private static final Map<Context, String> sessions = new HashMap<Context, String>();

	public static void onStartSession(Context context, String apiKey) {
		sessions.put(context, apiKey);
		Log.i("FlurryAgent", "session start " + apiKey + " " + context);
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session end " + sessions.remove(context) + " " + context);
	}
}
