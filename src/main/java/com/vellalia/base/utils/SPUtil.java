package com.vellalia.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in the app's one SharedPreferences file. An unset flag reads false.
 */
public class SPUtil {

	private static final String FILE = "vellalia_sp";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static boolean getBooleanSP(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void setBooleanSP(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).apply();
	}
}
