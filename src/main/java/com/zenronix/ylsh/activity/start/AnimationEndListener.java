/*
 * Acts when the splash fade-in ends. If the guide has not been shown yet it opens the guide,
 * otherwise the main screen, and in both cases it finishes the splash so back does not return to
 * it. The repeat and start callbacks do nothing.
 */
package com.zenronix.ylsh.activity.start;

import android.content.Intent;
import android.view.animation.Animation;

import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.util.AppUtil;

class AnimationEndListener implements Animation.AnimationListener {
	final SplashActivity activity;

	AnimationEndListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		if (!AppUtil.isGuideShown(activity.getApplicationContext())) {
			Intent intent = new Intent(this.activity, GuideActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
