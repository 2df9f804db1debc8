/*
 * Handles a tap on one advert page by routing on the advert's fields. A non-empty outside URL
 * opens a detail page. Otherwise the text of the advert URL before "://" picks a merchant, goods,
 * activity or tag screen, and any other prefix is handed to a browser. The position captured at
 * construction indexes the activity's advert list at click time.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenronix.ylsh.activity.ylactivity.YlDetailActivity;
import com.zenronix.ylsh.bean.ActTagBean;

class AdvertClickListener2 implements View.OnClickListener {
	final AdvertPagerAdapter2 adapter;
	
	private final int position;
	
	AdvertClickListener2(AdvertPagerAdapter2 advertPagerAdapter2, int position){
		this.adapter = advertPagerAdapter2;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// An outside URL, when present and non-empty, takes precedence over the advert URL and
		// ends the handling.
		if (adapter.activity.adverts.get(position).getOutUrl() != null && !adapter.activity.adverts.get(position).getOutUrl().equals("")) {
			Intent intent = new Intent(adapter.activity, YlDetailActivity.class);
			intent.putExtra("out_ulr_flag", true);
			intent.putExtra("out_ulr_name", adapter.activity.adverts.get(position).getAdvMemo());
			intent.putExtra("out_url", adapter.activity.adverts.get(position).getOutUrl());
			adapter.activity.startActivity(intent);
			return;
		}
		String[] url = adapter.activity.adverts.get(position).getAdvUrl().split("://");
		if ("merchant".equals(url[0])) {
			adapter.activity.loadMerchantInfo(url[1]);
		} else if ("union".equals(url[0]))
			adapter.activity.loadGoodsById(url[1]);
		else if ("activity".equals(url[0]))
			adapter.activity.loadActivity(url[1], "", Integer.parseInt(url[2]));
		else if ("tags".equals(url[0])) {
			ActTagBean tag = new ActTagBean();
			tag.setId(Integer.parseInt(url[1]));
			Intent intent = new Intent(adapter.activity, TagsGoodActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("TAG", tag);
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
		} else {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adapter.activity.adverts.get(position).getAdvUrl()));
			// The stock browser is tried first. If it is absent, clearing the component lets the
			// system choose any viewer, and a second failure is ignored.
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			try {
				adapter.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				intent.setComponent(null);
				try {
					adapter.activity.startActivity(intent);
				} catch (ActivityNotFoundException ignored) {
				}
			}
		}
	}
	
}
