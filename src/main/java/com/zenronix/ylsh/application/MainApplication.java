package com.zenronix.ylsh.application;

import android.app.Application;

import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.net.HttpClientUtil;

/**
 * 应用程序入口, 保存全局状态 (当前登录用户、偏好设置键名等)
 */
public class MainApplication extends Application {

	/** 偏好设置键: 登录账号 */
	public static final String accountKey = "ACCOUNT_KEY";
	/** 偏好设置键: 登录密码 */
	public static final String passwordKey = "PASSWORD_KEY";
	/** 偏好设置键: 定位/选择的城市 */
	public static final String dwCityKey = "DW_CITY_KEY";

	/** 当前登录的用户, 未登录时为 null */
	public static SysCustomerVo currentCustomer;
	/** 缓存目录是否超出上限 (启动时检查) */
	public static boolean debugMode;
	/** 百度推送绑定得到的 userId */
	public static String sessionToken;

	private static MainApplication instance;

	public static MainApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 网络请求读取 sessionId 偏好设置时使用应用的 Context
		HttpClientUtil.setContext(this);
	}
}
