/*
 * Reads and writes app settings in one private preferences file: install date and version code,
 * language, the level-info flag, the level order and a running count of answered questions.
 * Instance methods use the Context given to the constructor, while the static ones take it on each
 * call. applyLanguage changes the default locale and the resources without saving, and setLanguage
 * only saves, so switching and keeping a language takes both calls.
 */
package world.easysolution.pddparking.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Настройки приложения.
 */
public class Settings {

	private static final String PREFS = "settings";
	private static final String LANGUAGE = "language";
	private static final String INSTALL_DATE = "install_date";
	private static final String VERSION = "version";
	private static final String DRAW_LEVEL_INFO = "draw_level_info";
	private static final String ORDER = "order";
	private static final String QUESTION_ANSWERED_COUNT = "question_answered_count";

	private Context context;

	public Settings(Context context) {
		this.context = context;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	// Дата первого запуска и код текущей версии
	public void setInstallDateAndVersion() {
		SharedPreferences.Editor editor = prefs(context).edit();
		// The install date is written only on the first call; later calls keep it, while the
		// version code is refreshed every time.
		if (!prefs(context).contains(INSTALL_DATE))
			editor.putLong(INSTALL_DATE, System.currentTimeMillis());
		try {
			editor.putInt(VERSION, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// On a failed lookup the stored version stays as it was, and the date is still saved
			// by the apply below.
			e.printStackTrace();
		}
		editor.apply();
	}

	public String getLanguage() {
		// Falls back to the device's language code, for example "en", until setLanguage stores
		// one.
		return prefs(context).getString(LANGUAGE, Locale.getDefault().getLanguage());
	}

	public void setLanguage(String language) {
		prefs(context).edit().putString(LANGUAGE, language).apply();
	}

	public void applyLanguage(String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Resources res = context.getResources();
		Configuration config = res.getConfiguration();
		// Resources loaded after this use the new locale; views that were already built keep their
		// text.
		config.locale = locale;
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public static boolean isDrawLevelInfo(Context context) {
		return prefs(context).getBoolean(DRAW_LEVEL_INFO, false);
	}

	public static void setDrawLevelInfo(Context context, boolean draw) {
		prefs(context).edit().putBoolean(DRAW_LEVEL_INFO, draw).apply();
	}

	// 0 - случайный порядок уровней, 1 - по порядку
	public static int getOrder(Context context) {
		return prefs(context).getInt(ORDER, 0);
	}

	public static void setOrder(Context context, int order) {
		prefs(context).edit().putInt(ORDER, order).apply();
	}

	public static int addQuestionAnsweredCount(Context context) {
		// Reads, adds one and writes back: starting from 0, the first call stores and returns 1.
		int count = prefs(context).getInt(QUESTION_ANSWERED_COUNT, 0) + 1;
		prefs(context).edit().putInt(QUESTION_ANSWERED_COUNT, count).apply();
		return count;
	}
}
