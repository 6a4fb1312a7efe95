/*
 * Stores the full-version flag as a boolean in private shared preferences, read as false until it
 * is set. It also reports whether the app was built debuggable, from its application flags.
 */
package world.easysolution.pddparking;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Ключ полной версии. Его ставит только переданный полной версией Unlock.
 */
public class KeyStore {

	private static final String PREFS = "key_store";
	private static final String KEY_UNBLOCKED = "key_unblocked";

	public static void setKeyStatus(Context context, boolean unblocked) {
		// apply writes to disk in the background, but isKeyUnblocked sees the new value at once.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_UNBLOCKED, unblocked).apply();
	}

	public static boolean isKeyUnblocked(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_UNBLOCKED, false);
	}

	public static boolean isDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
