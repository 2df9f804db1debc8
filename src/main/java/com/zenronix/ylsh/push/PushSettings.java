/*
 * Static helpers for push configuration. One reads a string meta-data value from this
 * application's manifest entry. The other stores the bind state under bind_flag in the default
 * SharedPreferences.
 */
package com.zenronix.ylsh.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * 系统的配置和状态信息
 */
public class PushSettings {

	/**
	 * 从AndroidManifest.xml获取key的值
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		// A null context or key, no meta-data block, or an unknown package name all give null. A
		// value stored under a non-string type also comes back null from getString.
		if (context != null && key != null) {
			try {
				ApplicationInfo ai = context.getPackageManager()
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				Bundle metaData;
				if (ai != null) {
					metaData = ai.metaData;
				} else {
					metaData = null;
				}
				if (metaData != null) {
					value = metaData.getString(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return value;
	}

	public static String defaultText = "";

	/**
	 * 保存绑定状态
	 * 
	 * @param context
	 *            应用上下文
	 * @param flag
	 *            绑定状态
	 */
	public static void saveBindFlag(Context context, boolean flag) {
		// The state is stored as the text "ok" or "not" rather than a boolean, so readers must
		// compare strings.
		String flagString = "not";
		if (flag) {
			flagString = "ok";
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString("bind_flag", flagString);
		// commit writes synchronously, so the flag is saved before the push callback returns.
		editor.commit();
	}
}
