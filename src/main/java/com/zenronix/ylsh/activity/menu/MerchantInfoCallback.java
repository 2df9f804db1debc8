/*
 * Receives a merchant lookup result for the menu screen. On status 200 with at least one row, it
 * opens the store screen for the first merchant. A network error or a null body shows a toast,
 * while a non-200 status or an empty list does nothing visible.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class MerchantInfoCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final MenuActivity activity;

	MerchantInfoCallback(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> req, JsonResults<List<MerchantMobileVo>> data, Exception e) {
		// 处理网络异常
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();

		} else if (data == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		} else {
			// 处理返回数据
			if (data.getStatus() == 200) {
				List<MerchantMobileVo> merchants = data.getRows();
				if (merchants.size() > 0) {
					Intent intent = new Intent(activity, StoreInfoActivity.class);
					Bundle bundle = new Bundle();
					// Only the first row is passed on; any further rows are ignored.
					bundle.putSerializable("merchantMobileVo", merchants.get(0));
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
		}
	}
}
