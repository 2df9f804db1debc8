/*
 * Opens the page behind the tapped MenuActivity grid cell by comparing the label at that position
 * in gridLabels against fixed titles. Entries that need a signed-in customer send a signed-out
 * user to LoginActivity instead, each with its own extra. A label that matches none of the titles
 * does nothing.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.center.MyWinningRecordActivity;
import com.zenronix.ylsh.activity.illegalPayment.IllegalPaymentActivity;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.store.CouponActivity;
import com.zenronix.ylsh.activity.store.GroupImagesActivity;
import com.zenronix.ylsh.activity.store.JXGoodsActivity;
import com.zenronix.ylsh.activity.store.StoreActivity;
import com.zenronix.ylsh.activity.ylactivity.YlActivity;
import com.zenronix.ylsh.activity.ylactivity.YlDetailActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.PreferenceHelper;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	
	final MenuActivity activity;
	
	MenuItemClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// position indexes gridLabels, so the labels must stay in the same order as the grid's
		// items.
		String title = activity.gridLabels[position];
		if ("自助买单".equals(title)) {
			if (MainApplication.currentCustomer == null) {
				Intent intent = new Intent(activity.appContext, LoginActivity.class);
				// fromValue 11 marks a login started from the self-service payment entry. The
				// scratch-card entry below uses 6.
				intent.putExtra("fromValue", 11);
				activity.startActivity(intent);
			} else {
				activity.showStorePage();
			}
		} else if ("团购".equals(title)) {
			activity.showGroupBuyingPage();
		} else if ("周边商户".equals(title)) {
			Intent intent = new Intent(activity.appContext, StoreActivity.class);
			activity.startActivity(intent);
		} else if ("优惠券".equals(title)) {
			Intent intent = new Intent(activity.appContext, CouponActivity.class);
			String city = PreferenceHelper.getInstance(activity.appContext)
					.getString(MainApplication.dwCityKey);
			// When no city is stored, the coupon page gets the fixed default city name instead of
			// null.
			if (city == null) {
				city = "合肥市";
			}
			intent.putExtra("cityNameString", city);
			activity.startActivity(intent);
		} else if ("银行卡优惠".equals(title)) {
			Intent intent = new Intent(activity.appContext, YlActivity.class);
			activity.startActivity(intent);
		} else if ("刮刮卡".equals(title)) {
			if (MainApplication.currentCustomer == null) {
				Intent intent = new Intent(activity.appContext, LoginActivity.class);
				intent.putExtra("fromValue", 6);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity.appContext, MyWinningRecordActivity.class);
				activity.startActivity(intent);
			}
		} else if ("精选".equals(title)) {
			Intent intent = new Intent(activity.appContext, JXGoodsActivity.class);
			activity.startActivity(intent);
		} else if ("晒单有奖".equals(title)) {
			Intent intent = new Intent(activity.appContext, GroupImagesActivity.class);
			intent.putExtra("groupImages",
					"http://203.0.113.10/m/addSun.aspx");
			intent.putExtra("fromActivity", "晒单有奖");
			activity.startActivity(intent);
		}  else if ("0元购".equals(title)) {
			Intent intent = new Intent(activity.appContext, JcActivity.class);
			// The zero-price entry reuses JcActivity with type 5. The activity entrances on
			// UnionPayHomeActivity use types 1 to 4.
			intent.putExtra("type", 5);
			activity.startActivity(intent);
		} else if ("交通违法缴费".equals(title)) {
			Intent intent = new Intent(activity.appContext, IllegalPaymentActivity.class);
			activity.startActivity(intent);
		} else if ("手机流量充值".equals(title)) {
			if (MainApplication.currentCustomer == null) {
				// Unlike the other login paths, this one uses startActivityForResult with request
				// code 1000, so the login result returns to MenuActivity's onActivityResult.
				Intent intent = new Intent(activity,LoginActivity.class);
				intent.putExtra("GOTO_ACTIVITY_KEY", "RESULT_OK_KEY");
				activity.startActivityForResult(intent,1000);
			}else{//进入流量充值页面中
				Intent intent = new Intent(activity.appContext,YlDetailActivity.class);
				// The recharge page URL carries the signed-in customer's id as userId. This branch
				// runs only when currentCustomer is non-null, so the getId call has a customer to
				// read.
				intent.putExtra("url", "http://203.0.113.20:8023/Recharge/product/list?agentId=AGENT_ID&mobile&userId=" + MainApplication.currentCustomer.getId());
				activity.startActivity(intent);
			}
		}
	}

}
