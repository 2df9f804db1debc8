/*
 * Tab host with five radio buttons: home, menu, group buying, center and store. Checking a button
 * records the tab in the static currentTab and previousTab fields and switches the embedded
 * activity. The store tab needs a logged-in customer, and without one it opens LoginActivity with
 * request code 11. onResume shows the current tab's content again each time, or for the store tab
 * falls back to the previous tab when no login has completed.
 */
package com.zenronix.ylsh.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.PersonalInformationActivity;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.menu.MenuActivity;
import com.zenronix.ylsh.activity.menu.NewGroupBuyingActivity;
import com.zenronix.ylsh.activity.menu.UnionPayHomeActivity;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.UpdateManager;

@SuppressLint("NewApi")
public class MainActivity extends AbstractActivityGroup {
	/**
	 * Static, so these are shared by all instances and survive this activity being recreated.
	 */
	public static Tab currentTab;
	public static Tab previousTab;
	/**
	 * True while a login started from the store tab has not yet succeeded.
	 */
	private boolean pendingLogin;
	private String tabName;
	private int requestToken;
	private int homeClicks;
	private int menuClicks;
	private int groupBuyClicks;
	private int centerClicks;
	private boolean pendingPayment;
	private boolean pendingRefresh;

	public MainActivity() {
		pendingLogin = false;
		tabName = "";
		requestToken = 19172439;
		homeClicks = 0;
		menuClicks = 0;
		groupBuyClicks = 0;
		centerClicks = 0;
		pendingPayment = false;
		pendingRefresh = false;
	}

	@Override
	protected ViewGroup getContentContainer() {
		ViewGroup viewgroup = (android.view.ViewGroup) findViewById(R.id.tab_content_container);
		return viewgroup;
	}

	@Override
	protected void setupTabButtons() {
		// Each call also registers this activity as the listener, so later setChecked calls reach
		// onCheckedChanged.
		styleTabButton(R.id.tab_store);
		styleTabButton(R.id.tab_home);
		styleTabButton(R.id.tab_menu);
		styleTabButton(R.id.tab_tg);
		styleTabButton(R.id.tab_center);
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		// Unchecking a button also fires this listener; mapping it to -1 means only the newly
		// checked button acts.
		switch (flag ? compoundbutton.getId() : -1) {
		case R.id.tab_home:
			// Every tab except Store updates previousTab, so previousTab holds the last non-store
			// tab to fall back to.
			previousTab = Tab.Home;
			currentTab = Tab.Home;
			// The first argument is the LocalActivityManager id and is used as it stands; it need
			// not match the class that is started.
			switchTab("DealActivity", UnionPayHomeActivity.class);
			break;

		case R.id.tab_center:
			previousTab = Tab.Center;
			currentTab = Tab.Center;
			switchTab("PersonalInformationActivity",
					PersonalInformationActivity.class);
			break;

		case R.id.tab_menu:
			previousTab = Tab.Menu;
			currentTab = Tab.Menu;
			switchTab("UnionPayHomeActivity", MenuActivity.class);
			break;

		case R.id.tab_tg:
			previousTab = Tab.Tg;
			currentTab = Tab.Tg;
			switchTab("NewGroupBuyingActivity", NewGroupBuyingActivity.class);

			break;
		case R.id.tab_store:
			// previousTab is left alone here so that onResume can return to it if the login is
			// abandoned.
			currentTab = Tab.Store;
			if (MainApplication.currentCustomer == null) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("fromValue", 11);
				// The login answers RESULT_OK (onActivityResult) instead of opening a new main screen.
				intent.putExtra("GOTO_ACTIVITY_KEY", "RESULT_OK_KEY");
				// Request code 11; pendingLogin makes onResume revert the selection when the user
				// returns without logging in.
				startActivityForResult(intent, 11);
				pendingLogin = true;
			} else {
				pendingLogin = false;
				switchTab("StoreActivity", PhonePayActivity.class);
			}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// The layout must be set before super.onCreate, because that call runs setupTabButtons,
		// which looks up the buttons by id.
		setContentView(R.layout.activity_main);
		super.onCreate(bundle);
		// Checking tab_home fires onCheckedChanged, which sets currentTab; onResume switches on
		// currentTab and would throw on a null value.
		UpdateManager.init(MainActivity.this);
		((RadioButton) findViewById(R.id.tab_home)).setChecked(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The store tab's login (request 11) succeeded: the store tab shows its screen.
		if (requestCode == 11 && resultCode == RESULT_OK) {
			// onActivityResult runs before onResume, so clearing pendingLogin here keeps the next
			// onResume from reverting the store tab.
			pendingLogin = false;
			switchTab("StoreActivity", PhonePayActivity.class);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the hosted child is attached again; for Center, switchTab also
		// restarts its activity.
		switch (currentTab) {
		case Home:
			switchTab("DealActivity", UnionPayHomeActivity.class);
			break;
		case Tg:
			switchTab("NewGroupBuyingActivity", NewGroupBuyingActivity.class);
			break;
		case Menu:
			switchTab("UnionPayHomeActivity", MenuActivity.class);
			break;
		case Center:
			switchTab("PersonalInformationActivity",
					PersonalInformationActivity.class);
			break;
		// The Store case does not call switchTab; whatever the store tab shows stays in place.
		case Store:
			// Without a logged-in customer, go back to the previously selected tab.
			if (MainApplication.currentCustomer == null || pendingLogin) {
				// Checking the previous tab's button fires onCheckedChanged, which switches the
				// content back. For example, Home then Store with the login cancelled leads back
				// to Home.
				currentTab = previousTab;
				switch (currentTab) {
				case Home:
					((RadioButton) findViewById(R.id.tab_home)).setChecked(true);
					break;
				case Tg:
					((RadioButton) findViewById(R.id.tab_tg)).setChecked(true);
					break;
				case Menu:
					((RadioButton) findViewById(R.id.tab_menu)).setChecked(true);
					break;
				case Center:
					((RadioButton) findViewById(R.id.tab_center)).setChecked(true);
					break;
				default:
					break;
				}
			} else
				previousTab = currentTab;
			break;
		default:
			break;
		}
	}
}
