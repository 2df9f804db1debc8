/*
 * Unrelated static helpers that share no state: unit conversion, bitmap decoding, setting a view's
 * height and opening the login screen for a result.
 */
package com.zenronix.ylsh.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.zenronix.ylsh.activity.login.LoginActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * 尺寸换算、图片读取、视图高度以及跳转登录的工具
 */
public class DensityUtil {

	/**
	 * dp → px (四舍五入)
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
		// px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 同 dip2px
	 */
	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * 以省内存的方式 (RGB_565) 读取图片资源
	 */
	public static Bitmap readBitmap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four and drops transparency.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			// May return null if the resource cannot be decoded; the stream is closed in either
			// case.
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置视图高度 (px)
	 */
	public static void setHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view without params yet gets new ones with MATCH_PARENT width; a view with existing
		// params keeps their width and other settings.
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * 打开登录页并等待结果: extras fromValue=requestCode, GOTO_ACTIVITY_KEY=gotoKey
	 * ("RESULT_OK_KEY" 表示登录成功后 setResult(RESULT_OK) 返回)
	 */
	public static void toLogin(Activity activity, int requestCode, String gotoKey) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("fromValue", requestCode);
		intent.putExtra("GOTO_ACTIVITY_KEY", gotoKey);
		// The login result comes back to this activity's onActivityResult with the same
		// requestCode, which is also sent as fromValue.
		activity.startActivityForResult(intent, requestCode);
	}
}
