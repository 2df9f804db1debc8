/*
 * Stand-in for Baidu's PushManager (push service). startWork binds the app: it sends the push
 * service's bind answer (PushConstants.ACTION_RECEIVE, method "method_bind") to the app's own
 * package, so the app's push receiver gets onBind(context, 0, appid, userId, channelId, requestId).
 * The user id and channel id are generated once and kept for the install (like the service's
 * device binding); the app id is derived from the API key. Without an API key the bind fails:
 * onBind(context, 30602, null, null, null, requestId).
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {

	private static final String PREFS = "com.baidu.android.pushservice.binding";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_CHANNEL_ID = "channel_id";

	public static void startWork(Context context, int loginType, String apiKey) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		Intent intent = new Intent(PushConstants.ACTION_RECEIVE);
		intent.setPackage(app.getPackageName());
		intent.putExtra(PushConstants.EXTRA_METHOD, PushConstants.METHOD_BIND);
		intent.putExtra(PushConstants.EXTRA_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
		if (apiKey == null || apiKey.trim().length() == 0 || loginType != PushConstants.LOGIN_TYPE_API_KEY) {
			intent.putExtra(PushConstants.EXTRA_ERROR_CODE, PushConstants.ERROR_PARAMS);
		} else {
			SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String userId = prefs.getString(KEY_USER_ID, null);
			String channelId = prefs.getString(KEY_CHANNEL_ID, null);
			if (userId == null || channelId == null) {
				Random random = new Random();
				userId = digits(random, 18);
				channelId = digits(random, 19);
				prefs.edit().putString(KEY_USER_ID, userId).putString(KEY_CHANNEL_ID, channelId).commit();
			}
			intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
			intent.putExtra(PushConstants.EXTRA_APP_ID,
					String.valueOf(apiKey.trim().hashCode() & 0x7fffffff));
			intent.putExtra(PushConstants.EXTRA_USER_ID, userId);
			intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, channelId);
		}
		app.sendBroadcast(intent);
	}

	/** A number of count digits, not starting with 0. */
	private static String digits(Random random, int count) {
		StringBuilder sb = new StringBuilder(count);
		sb.append((char) ('1' + random.nextInt(9)));
		for (int i = 1; i < count; i++) {
			sb.append((char) ('0' + random.nextInt(10)));
		}
		return sb.toString();
	}
}
