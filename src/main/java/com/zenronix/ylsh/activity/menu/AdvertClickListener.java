/*
 * Handles a tap on a banner image. The image's tag, a decimal string, picks an entry in the
 * activity's advert list, and the scheme of that advert's URL picks the action. A "merchant" URL
 * passes its remainder to checkFollowed, a "union" URL calls openYlActivity, and any other URL is
 * opened with a view intent.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

class AdvertClickListener implements View.OnClickListener {
	final AdvertCallback holder;
	private final ImageView imageView;

	AdvertClickListener(AdvertCallback holder, ImageView imageView) {
		this.holder = holder;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// 根据图片资源的网址来判断跳转方向
		String[] advUrl = holder.activity.adverts.get(Integer.parseInt((String) imageView.getTag()))
				.getAdvUrl().split("://");
		if ("merchant".equals(advUrl[0])) {
			holder.activity.checkFollowed(advUrl[1]);
		} else if ("union".equals(advUrl[0])) {
			holder.activity.openYlActivity();
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(holder.activity.adverts
					.get(Integer.parseInt((String) imageView.getTag())).getAdvUrl()));
			// Targets the com.android.browser component directly; if it is not installed, the
			// system chooses.
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			try {
				holder.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// Clearing the component makes the intent implicit, so any installed handler for
				// the URL can take it.
				intent.setComponent(null);
				holder.activity.startActivity(intent);
			}
		}
	}
}
