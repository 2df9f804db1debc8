/*
 * Wraps one private SharedPreferences file behind a shared instance. Reads fall back to "" or
 * false, and each write is committed at once.
 */
package com.zenronix.ylsh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenronix.ylsh.application.MainApplication;

/**
 * 偏好设置存取工具 (单例)
 */
public class PreferenceHelper {

	private static final String PREFS_NAME = "ylsh_preferences";
	private static PreferenceHelper instance;
	private final Context context;
	private final SharedPreferences preferences;

	private PreferenceHelper(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * context 为 null 时使用应用的 Context (MainApplication)
	 */
	public static synchronized PreferenceHelper getInstance(Context context) {
		// Keeps the application context, not the caller's, so the shared instance does not hold on
		// to an Activity. A null argument uses MainApplication instead.
		Context appContext = context != null ? context.getApplicationContext() : MainApplication.getInstance();
		if (appContext == null) {
			// Falls back to the caller's own context when no application context is available.
			appContext = context;
		}
		// 应用的 Context 变了 (例如重新创建了 Application) 时重新取偏好设置
		if (instance == null || (appContext != null && appContext != instance.context)) {
			instance = new PreferenceHelper(appContext);
		}
		return instance;
	}

	/**
	 * 没有保存该键时返回 ""
	 */
	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void putString(String key, String value) {
		// commit writes to storage before it returns and blocks the calling thread until it is
		// done. The same holds for putBoolean.
		preferences.edit().putString(key, value).commit();
	}

	/**
	 * 没有保存该键时返回 false
	 */
	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
