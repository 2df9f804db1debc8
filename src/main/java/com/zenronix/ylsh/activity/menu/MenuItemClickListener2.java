/*
 * Routes a tap on the home menu grid to a screen chosen by the tapped item's title. The title is
 * read from activity.menuTitles at the same position, so the titles array must match the grid's
 * order.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.illegalPayment.IllegalPaymentActivity;
import com.zenronix.ylsh.activity.store.CouponActivity;
import com.zenronix.ylsh.activity.store.GoodsDeliveryActivity;
import com.zenronix.ylsh.activity.store.StoreActivity;
import com.zenronix.ylsh.activity.ylactivity.YlActivity;

class MenuItemClickListener2 implements AdapterView.OnItemClickListener {

	final UnionPayHomeActivity activity;
	MenuItemClickListener2(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String menuTitle = activity.menuTitles[position];
		// Titles are compared as exact strings. Merchants, zero-yuan purchase, coupons, bank-card
		// offers, home delivery and traffic-fine payment each open their own screen, and any other
		// title does nothing.
		if ("商家".equals(menuTitle)) {
			Intent intent = new Intent(activity.appContext, StoreActivity.class);
			activity.startActivity(intent);
		} else if ("0元购".equals(menuTitle)) {
			Intent intent = new Intent(activity.appContext, JcActivity.class);
			// The zero-yuan entry reuses JcActivity with type 5, and the coupon entry below passes
			// the current city name.
			intent.putExtra("type", 5);
			activity.startActivity(intent);
		} else if ("优惠券".equals(menuTitle)) {
			Intent intent = new Intent(activity.appContext, CouponActivity.class);
			intent.putExtra("cityNameString", activity.cityName);
			activity.startActivity(intent);
		} else if ("银行卡优惠".equals(menuTitle)) {
			Intent intent = new Intent(activity.appContext, YlActivity.class);
			activity.startActivity(intent);
		} else if ("配送上门".equals(menuTitle)) {
			Intent intent = new Intent(activity.appContext, GoodsDeliveryActivity.class);
			activity.startActivity(intent);
		} else if ("交通违法缴费".equals(menuTitle)) {
			Intent intent = new Intent(activity.appContext, IllegalPaymentActivity.class);
			activity.startActivity(intent);
		}
	}
}
