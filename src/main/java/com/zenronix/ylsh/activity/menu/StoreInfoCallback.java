/*
 * Opens the store info screen after a merchant lookup. On status 200 with at least one merchant,
 * the first merchant is passed as the "merchantMobileVo" extra.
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

class StoreInfoCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {

	final UnionPayHomeActivity activity;
	StoreInfoCallback(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> results, Exception exception) {
		if (exception != null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置!", Toast.LENGTH_SHORT)
					.show();
			exception.printStackTrace();
		} else if (results == null) {
			Toast.makeText(activity.appContext, "网络异常,请检查网络设置",
					Toast.LENGTH_SHORT).show();
		} else {
			// Only the exception and null-result cases show a toast here. A non-200 status or an
			// empty list ends with no message and no navigation.
			if (results.getStatus() == 200) {
				List<MerchantMobileVo> merchants = results.getRows();
				if (merchants.size()>0){
					Intent intent = new Intent(activity.appContext, StoreInfoActivity.class);
					Bundle bundle = new Bundle();
					// Any further merchants in the list are not used; only index 0 is passed on.
					bundle.putSerializable("merchantMobileVo",merchants.get(0));
					intent.putExtras(bundle);
					activity.startActivity(intent);
				}
			}
		}
	}
}
