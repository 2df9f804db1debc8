/*
 * Handles the ordering-menu reply for StoreOrderActivity. On status 200 it stores the MenuGoods
 * result, appends its cook species to activity.cookSpecies and keeps its goods list in
 * menuGoodsList. It then refreshes the category adapter and selects the first category. A null
 * result shows the network-error toast, and any other status shows the no-order-info toast.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MenuGoods;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class StoreMenuCallback implements ResultCallback<JsonResults<MenuGoods>> {
    final StoreOrderActivity activity;

    StoreMenuCallback(StoreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<MenuGoods>> requestTask,
                         JsonResults<MenuGoods> result, Exception e) {
        MyProgressDialog.dismiss();
        if (e != null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        if (result == null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (result.getStatus() == 200) {
                activity.menuGoods = result.getResult();
                // Species are appended, not replaced, so each further reply adds its species after
                // those already in the list.
                for (int i = 0; i < activity.menuGoods.getCookSpecies().size(); i++) {
                    activity.cookSpecies.add(activity.menuGoods.getCookSpecies()
                            .get(i));
                }
                activity.menuGoodsList = activity.menuGoods.getMenuGoods();
                activity.categoryAdapter.notifyDataSetChanged();
                // After the adapter refresh, the first category, if any, is selected so its goods
                // show right away.
                if (activity.cookSpecies.size() > 0) {
                    activity.selectCategory(0);
                }
            } else {
                Toast.makeText(activity, "没有点餐信息", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
