/*
 * Stand-in for Baidu's PushConstants (push service): the broadcasts the push service sends to the
 * app's receiver (a FrontiaPushMessageReceiver, package-targeted at the app) and their extras.
 *
 *   ACTION_RECEIVE  answer of a service method; extras: EXTRA_METHOD (one of METHOD_*),
 *                   EXTRA_ERROR_CODE (int, 0 = success) and, by method:
 *                   bind: EXTRA_APP_ID, EXTRA_USER_ID, EXTRA_CHANNEL_ID, EXTRA_REQUEST_ID;
 *                   unbind: EXTRA_REQUEST_ID;
 *                   set_tags / del_tags: EXTRA_SUCCESS_TAGS, EXTRA_FAIL_TAGS (String ArrayLists),
 *                   EXTRA_REQUEST_ID; list_tags: EXTRA_TAGS, EXTRA_REQUEST_ID.
 *   ACTION_MESSAGE  a pass-through message; extras EXTRA_PUSH_MESSAGE_STRING (the message),
 *                   EXTRA_CUSTOM_CONTENT (optional custom content, a JSON string).
 *   ACTION_NOTIFICATION_CLICK  the user tapped a push notification; extras
 *                   EXTRA_NOTIFICATION_TITLE, EXTRA_NOTIFICATION_CONTENT, EXTRA_CUSTOM_CONTENT.
 */
package com.baidu.android.pushservice;

public final class PushConstants {

	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_NOTIFICATION_CLICK =
			"com.baidu.android.pushservice.action.notification.CLICK";

	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_ERROR_CODE = "error_msg";
	public static final String EXTRA_APP_ID = "appid";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_CHANNEL_ID = "channel_id";
	public static final String EXTRA_REQUEST_ID = "request_id";
	public static final String EXTRA_SUCCESS_TAGS = "success_tags";
	public static final String EXTRA_FAIL_TAGS = "fail_tags";
	public static final String EXTRA_TAGS = "tags";
	public static final String EXTRA_PUSH_MESSAGE_STRING = "message_string";
	public static final String EXTRA_CUSTOM_CONTENT = "extra_extra_custom_content";
	public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
	public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";

	public static final String METHOD_BIND = "method_bind";
	public static final String METHOD_UNBIND = "method_unbind";
	public static final String METHOD_SET_TAGS = "method_set_tags";
	public static final String METHOD_DEL_TAGS = "method_del_tags";
	public static final String METHOD_LIST_TAGS = "method_list_tags";

	/** startWork's login type: bind with the app's API key. */
	public static final int LOGIN_TYPE_API_KEY = 0;

	/** Bind error: no API key (request parameters invalid). */
	public static final int ERROR_PARAMS = 30602;

	private PushConstants() {
	}
}
