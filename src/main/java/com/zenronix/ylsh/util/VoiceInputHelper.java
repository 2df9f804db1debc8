/*
 * Builds a web-search speech intent and either starts it or shows a one-button dialog that says
 * the device cannot do voice input.
 */
package com.zenronix.ylsh.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;

/**
 * 语音搜索: 设备有语音识别时打开系统的语音搜索, 否则提示不支持
 */
public class VoiceInputHelper {

	public static void showVoiceDialog(Activity activity) {
		Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请说出您要搜索的内容");
		// Checking for a handling activity first keeps startActivity from throwing
		// ActivityNotFoundException on devices without a recognizer.
		if (!activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
			activity.startActivity(intent);
		} else {
			new AlertDialog.Builder(activity)
					.setTitle("语音搜索")
					.setMessage("当前设备不支持语音输入")
					.setPositiveButton("确定", null)
					.show();
		}
	}
}
