/*
 * Stand-in for Umeng's MobclickAgent (usage analytics). Nothing is collected or sent: every call
 * does nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/** Session start of a screen: not recorded. */
	public static void onResume(Context context) {
	}

	/** Session end of a screen: not recorded. */
	public static void onPause(Context context) {
	}

	/** Called before the app kills its own process: nothing to save. */
	public static void onKillProcess(Context context) {
	}
}
