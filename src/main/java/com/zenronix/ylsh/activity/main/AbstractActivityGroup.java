/*
 * Base for a screen that embeds child activities as tabs. onCreate calls setupTabButtons, which
 * subclasses implement with styleTabButton; that call sizes each radio button's icon and registers
 * this group as its checked-change listener. switchTab starts or reuses the child activity for a
 * string id and puts its window alone into the container returned by getContentContainer. A
 * key-down on key code 4 goes through handleBackPress, which shares exitPending with ExitHandler.
 */
package com.zenronix.ylsh.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("HandlerLeak")
public abstract class AbstractActivityGroup extends ActivityGroup implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Fetched lazily in switchTab rather than in onCreate; the same holds for contentContainer.
	 */
	protected LocalActivityManager localActivityManager;
	/**
	 * Set on the first press and cleared by ExitHandler when any message it handles arrives.
	 */
	boolean exitPending;

	Handler handler = new ExitHandler(this);
	private ViewGroup contentContainer;

	/**
	 * Called from switchTab, so the subclass's content view must already be set when the first tab
	 * switch happens.
	 */
	protected abstract ViewGroup getContentContainer();

	private Intent createIntent(Class<?> class1) {
		return (new Intent(this, class1)).addFlags(67108864);
	}

	/**
	 * Resizes the top compound drawable (index 1 of left, top, right, bottom) to a square of 20
	 * dp, or 55 dp for tab_menu. The button must have a top drawable, and the drawables are set
	 * back so the new bounds take effect.
	 */
	protected void styleTabButton(int i) {
		RadioButton radiobutton = (RadioButton) findViewById(i);
		Drawable drawables[] = radiobutton.getCompoundDrawables();
		int TAB_FIRST_ICON_SIZE = DensityUtil.dpToPx(getBaseContext(), 20.0F);
		if (radiobutton.getId() == R.id.tab_menu)
			TAB_FIRST_ICON_SIZE = DensityUtil.dpToPx(getBaseContext(), 55.0F);
		if (radiobutton.getId() == R.id.tab_menu) {
			Drawable drawable1 = drawables[1];
			drawable1.setBounds(0, 0, TAB_FIRST_ICON_SIZE, TAB_FIRST_ICON_SIZE);
		} else {
			Drawable drawable = drawables[1];
			drawable.setBounds(0, 0, TAB_FIRST_ICON_SIZE,
					TAB_FIRST_ICON_SIZE);
		}
		radiobutton.setCompoundDrawables(drawables[0], drawables[1],
				drawables[2], drawables[3]);
		radiobutton.setOnCheckedChangeListener(this);
	}

	protected void switchTab(String activity, Class<?> targetClass) {
		Activity r1;
		if (this.localActivityManager == null) {
			localActivityManager = this.getLocalActivityManager();
		}
		if (this.contentContainer == null) {
			contentContainer = this.getContentContainer();
		}
		// Clears the previous tab's window so only one child is shown.
		this.contentContainer.removeAllViews();
		// The instance is looked up before any start, so onEmbedded runs only when an activity
		// with this id already existed, not on its first creation. The id
		// "PersonalInformationActivity" is started again on every switch, even if an instance
		// exists.
		r1 = localActivityManager.getActivity(activity);
		if (r1 == null || "PersonalInformationActivity".equals(activity)) {
			localActivityManager.startActivity(activity,
					this.createIntent(targetClass));
		}
		if (r1 instanceof BaseActivity) {
			((BaseActivity) r1).onEmbedded();
		}
		// -1 is MATCH_PARENT, so the child window fills the container in both directions.
		contentContainer.addView(localActivityManager.getActivity(activity)
				.getWindow().getDecorView(), new LinearLayout.LayoutParams(
				-1, -1));
	}

	protected abstract void setupTabButtons();

	// The first press only warns; a second press within two seconds leaves the app.
	public void handleBackPress() {
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			// Message what 0 only clears exitPending in ExitHandler, so after two seconds the next
			// press warns again.
			handler.sendEmptyMessageDelayed(0, 2000L);
			return;
		} else {
			Intent intent = new Intent("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.HOME");
			intent.setFlags(67108864);
			// Starts the home screen, reports to MobclickAgent, then ends this process.
			startActivity(intent);
			MobclickAgent.onKillProcess(getApplicationContext());
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setupTabButtons();
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		boolean flag = true;
		// Only a key-down with code 4 goes to handleBackPress; every other key event gets the
		// default handling, and its result is returned.
		if (i == 4 && keyevent.getAction() == 0) {
			this.handleBackPress();
		} else {
			flag = super.onKeyDown(i, keyevent);
		}
		return flag;
	}
}
