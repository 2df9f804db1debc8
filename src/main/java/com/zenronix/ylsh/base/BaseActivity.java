/*
 * Shared base Activity that hides the title bar, caches the application context, reports pause and
 * resume to Umeng analytics, shows toasts, hides the soft keyboard on an unhandled touch-down and
 * passes the back key to a parent activity when there is one. It also swaps pages inside a parent
 * ActivityGroup: showDealPage, showGroupBuyingPage and showStorePage each call
 * showEmbeddedActivity with a tag and a class. That method checks the matching tab and puts the
 * page's window into the parent's content container. findViews, initData, bindListeners and
 * onEmbedded are empty hooks for subclasses.
 */
package com.zenronix.ylsh.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.activity.main.Tab;
import com.zenronix.ylsh.activity.menu.GroupBuyingActivity;
import com.zenronix.ylsh.activity.menu.UnionPayHomeActivity;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	private LinearLayout contentContainer;
	private RadioGroup tabBar;
	public Context appContext;
	/**
	 * Built when the instance is constructed, as a YLSH folder directly under the external storage
	 * root.
	 */
	public String appDataDir = Environment.getExternalStorageDirectory()
			+ "/YLSH";
	public Activity selfActivity;
	private LocalActivityManager localActivityManager;

	/**
	 * Every embedded page is started with FLAG_ACTIVITY_CLEAR_TOP added to the intent.
	 */
	private Intent newIntent(Class<?> clazz) {
		return new Intent(this, clazz)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * Returns false when there is no active network, because getActiveNetworkInfo then gives null,
	 * and also when the active network reports it is not available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// 邏輯：獲取系統的連接服務管理器-->獲取網絡狀態信息
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetInfo != null && activeNetInfo.isAvailable();
	}

	public void findViews() {

	}

	/**
	 * Precondition: getParent() must be an ActivityGroup whose window holds the main screen's
	 * tab_content_container and tab_group, or the casts fail. Both lookups run once and are then cached.
	 */
	protected void showEmbeddedActivity(String tag, Class<?> clazz) {
		Activity activity;
		if (localActivityManager == null) {
			localActivityManager = ((ActivityGroup) getParent())
					.getLocalActivityManager();
		}
		if (contentContainer == null) {
			contentContainer = (LinearLayout) ((ActivityGroup) getParent())
					.getWindow().findViewById(R.id.tab_content_container);
			tabBar = (RadioGroup) ((ActivityGroup) getParent()).getWindow()
					.findViewById(R.id.tab_group);
		}
		// Any other tag checks the store tab and leaves MainActivity.currentTab unchanged. Checked
		// before the view goes in, because the main screen answers a check by switching the container.
		if (tag.equals("DealActivity")) {
			MainActivity.currentTab = Tab.Home;
			((RadioButton) tabBar.findViewById(R.id.tab_home))
					.setChecked(true);
		} else if (tag.equals("GroupBuyingActivity")) {
			MainActivity.currentTab = Tab.Tg;
			((RadioButton) tabBar.findViewById(R.id.tab_tg))
					.setChecked(true);
		} else {
			((RadioButton) tabBar.findViewById(R.id.tab_store))
					.setChecked(true);
		}
		// Clearing first keeps only one page's view in the container, so switching tabs replaces
		// the page instead of stacking it.
		contentContainer.removeAllViews();
		// A null result means no activity is running under this tag yet, so it is started under
		// the tag. On that first visit the variable stays null and onEmbedded is skipped; it runs
		// only on later visits to a page that already exists.
		activity = localActivityManager.getActivity(tag);
		if (activity == null) {
			localActivityManager.startActivity(tag, newIntent(clazz));
		}
		if (activity instanceof BaseActivity) {
			((BaseActivity) activity).onEmbedded();
		}
		// The activity is fetched again instead of using the local variable, which is still null
		// on a first visit, and its decor view is added filling the container.
		contentContainer.addView(localActivityManager.getActivity(tag)
				.getWindow().getDecorView(), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before content is set, so subclasses
		// must call super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		appContext = getApplicationContext();
		// appContext and selfActivity stay null until onCreate runs, so toasts cannot be shown
		// before then.
		selfActivity = this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes to the parent group first. A top-level activity has no parent, so
			// the call throws, and the catch falls back to the normal back handling.
			try {
				returnValue = getParent().onKeyDown(keyCode, event);
			} catch (Exception e) {
				returnValue = super.onKeyDown(keyCode, event);
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume, so every resume and pause is reported
		// for this activity.
		MobclickAgent.onPause(this);
	}

	public void initData() {

	}

	public void bindListeners() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void showLongToast(String msg) {
		// The application context is used, so the toast does not depend on this activity staying
		// alive.
		Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
	}

	public void showShortToast(String msg) {
		Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 获取InputMethodManager，隐藏软键盘
		InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
		// Activity.onTouchEvent only receives touches that no view consumed, so a press on empty
		// space hides the keyboard. Only ACTION_DOWN does this; move and up events pass straight
		// through.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Without a focused view or without a window token there is nothing to hide from, so
			// the call is skipped.
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	

	/**
	 * Called by showEmbeddedActivity each time an already-running page is shown again, but not on
	 * the visit that first starts it.
	 */
	public void onEmbedded() {
		
	}

	public void showDealPage(){
		// The tag, not the class, chooses the tab. "DealActivity" checks the home tab even though
		// UnionPayHomeActivity is started.
		showEmbeddedActivity("DealActivity", UnionPayHomeActivity.class);
	}
	
	public void showGroupBuyingPage(){
		showEmbeddedActivity("GroupBuyingActivity", GroupBuyingActivity.class);
	}

	public void showStorePage(){
		// "StoreActivity" matches neither named tag, so the store tab is checked and
		// MainActivity.currentTab is left as it was.
		showEmbeddedActivity("StoreActivity", PhonePayActivity.class);
	}
}
