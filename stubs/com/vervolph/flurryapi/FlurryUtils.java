// Stand-in for the Flurry analytics helper, a service that can't be had here: every call only
// writes the session or event to the log.
package com.vervolph.flurryapi;

import android.content.Context;
import android.util.Log;

public class FlurryUtils {

	private static final String TAG = "FlurryUtils";

	public static void onStartSession(Context context) {
		Log.i(TAG, "start session " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "end session " + context.getClass().getSimpleName());
	}

	public static void logEvent(String event) {
		Log.i(TAG, event);
	}

	public static void logEvent(String event, String value) {
		Log.i(TAG, event + ": " + value);
	}
}
