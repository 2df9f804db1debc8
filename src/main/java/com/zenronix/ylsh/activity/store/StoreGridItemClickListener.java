/*
 * Dispatches taps on the store page's menu grid by position, 0 to 8. Each slot acts only when its
 * menuItems entry holds true under "type", which StoreTypeCallback sets from the service codes the
 * store returns; otherwise the tap does nothing. Slots 0, 2, 6 and 8 start another screen with the
 * merchant or its fields as extras. Slots 3, 4, 5 and 7 call a load method on StoreInfoActivity
 * instead.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;

class StoreGridItemClickListener implements AdapterView.OnItemClickListener {
    final StoreInfoActivity activity;

    StoreGridItemClickListener(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // The cast unboxes the "type" value, so menuItems needs an entry at each tapped
                // position holding a Boolean under "type"; a missing key throws
                // NullPointerException.
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    // Slot 0 opens PhonePayActivity with the whole merchant under
                    // "merchantMobileVo" and "from" set to "StoreInfoActivity".
                    Intent intent2 = new Intent(activity, PhonePayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("merchantMobileVo",
                            activity.merchant);
                    intent2.putExtras(bundle);
                    intent2.putExtra("from", "StoreInfoActivity");
                    activity.startActivity(intent2);
                }
                break;

            case 1:
                // Slot 1 only logs the tap.
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                }
                break;

            case 2:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    // Slot 2 opens StoreOrderActivity with the merchant's name and mid as plain
                    // extras and the whole merchant under "MM".
                    Intent intent = new Intent(activity, StoreOrderActivity.class);
                    intent.putExtra("mercName", activity.merchant.getName());
                    intent.putExtra("mercId", activity.merchant.getMid());
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("MM",
                            activity.merchant);
                    intent.putExtras(bundle3);
                    activity.startActivity(intent);
                }
                break;

            case 3:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    // Slots 3, 4, 5 and 7 start loads on the activity rather than opening a screen
                    // here.
                    activity.loadCoupons();
                }
                break;

            case 4:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    activity.loadGroupGoods();
                }
                break;

            case 5:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    activity.loadGoods();
                }
                break;

            case 6:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    // Slot 6 opens StoreBranchActivity with the merchant id as "mercId".
                    Intent intent = new Intent(activity,
                            StoreBranchActivity.class);
                    intent.putExtra("mercId", activity.merchant.getMid());
                    activity.startActivity(intent);
                }
                break;

            case 7:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    activity.loadActivityGoods();
                }
                break;

            case 8:
                if ((Boolean) activity.menuItems.get(position).get("type")) {
                    Log.i("gridView点击", String.valueOf(position));
                    // Slot 8 passes the merchant's intro text to StoreIntroActivity as "intro".
                    Intent intent = new Intent(activity,
                            StoreIntroActivity.class);
                    intent.putExtra("intro", activity.merchant.getIntro());
                    activity.startActivity(intent);
                }
                break;

            // Positions past 8 are ignored.
            default:
                break;
        }
    }
}
