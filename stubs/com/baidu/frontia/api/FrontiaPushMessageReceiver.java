/*
 * Stand-in for Baidu Frontia's FrontiaPushMessageReceiver (push service): base of the app's push
 * receiver. It turns the push service's broadcasts (see PushConstants) into calls:
 *   ACTION_RECEIVE, method method_bind      -> onBind(ctx, errorCode, appid, userId, channelId, requestId)
 *   ACTION_RECEIVE, method method_unbind    -> onUnbind(ctx, errorCode, requestId)
 *   ACTION_RECEIVE, method method_set_tags  -> onSetTags(ctx, errorCode, successTags, failTags, requestId)
 *   ACTION_RECEIVE, method method_del_tags  -> onDelTags(ctx, errorCode, successTags, failTags, requestId)
 *   ACTION_RECEIVE, method method_list_tags -> onListTags(ctx, errorCode, tags, requestId)
 *   ACTION_MESSAGE                          -> onMessage(ctx, message, customContent)
 *   ACTION_NOTIFICATION_CLICK               -> onNotificationClicked(ctx, title, content, customContent)
 * Other broadcasts are ignored.
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushConstants;

import java.util.ArrayList;
import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	public abstract void onBind(Context context, int errorCode, String appid, String userId,
			String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
			List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent != null ? intent.getAction() : null;
		if (PushConstants.ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING),
					intent.getStringExtra(PushConstants.EXTRA_CUSTOM_CONTENT));
		} else if (PushConstants.ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra(PushConstants.EXTRA_NOTIFICATION_TITLE),
					intent.getStringExtra(PushConstants.EXTRA_NOTIFICATION_CONTENT),
					intent.getStringExtra(PushConstants.EXTRA_CUSTOM_CONTENT));
		} else if (PushConstants.ACTION_RECEIVE.equals(action)) {
			String method = intent.getStringExtra(PushConstants.EXTRA_METHOD);
			int errorCode = intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, 0);
			String requestId = intent.getStringExtra(PushConstants.EXTRA_REQUEST_ID);
			if (PushConstants.METHOD_BIND.equals(method)) {
				onBind(context, errorCode, intent.getStringExtra(PushConstants.EXTRA_APP_ID),
						intent.getStringExtra(PushConstants.EXTRA_USER_ID),
						intent.getStringExtra(PushConstants.EXTRA_CHANNEL_ID), requestId);
			} else if (PushConstants.METHOD_UNBIND.equals(method)) {
				onUnbind(context, errorCode, requestId);
			} else if (PushConstants.METHOD_SET_TAGS.equals(method)) {
				onSetTags(context, errorCode, tags(intent, PushConstants.EXTRA_SUCCESS_TAGS),
						tags(intent, PushConstants.EXTRA_FAIL_TAGS), requestId);
			} else if (PushConstants.METHOD_DEL_TAGS.equals(method)) {
				onDelTags(context, errorCode, tags(intent, PushConstants.EXTRA_SUCCESS_TAGS),
						tags(intent, PushConstants.EXTRA_FAIL_TAGS), requestId);
			} else if (PushConstants.METHOD_LIST_TAGS.equals(method)) {
				onListTags(context, errorCode, tags(intent, PushConstants.EXTRA_TAGS), requestId);
			}
		}
	}

	private static List<String> tags(Intent intent, String key) {
		ArrayList<String> list = intent.getStringArrayListExtra(key);
		return list != null ? list : new ArrayList<String>();
	}
}
