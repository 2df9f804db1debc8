/*
 * Handles a merchant lookup made from MyBillInfoActivity. On status 200 with at least one merchant
 * it opens StoreInfoActivity for the first one. Every other outcome only dismisses the progress
 * dialog, with a network-error toast when the request threw or returned null.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class StoreLookupCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final MyBillInfoActivity activity;
	StoreLookupCallback(MyBillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> result, Exception error) {
		if (error != null) {
			// Toasts here use the activity's appContext field rather than the activity itself.
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			error.printStackTrace();
			MyProgressDialog.dismiss();
		} else if (result == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			MyProgressDialog.dismiss();
		} else {
			if (result.getStatus() == 200) {
				List<MerchantMobileVo> merchants = result.getRows();
				// An empty list or a non-200 status opens nothing and shows no message; only the
				// dialog is dismissed below.
				if (merchants.size()>0) {
					Intent storeIntent = new Intent(activity, StoreInfoActivity.class);
					Bundle storeInfoBundle = new Bundle();
					// The merchant travels as a Serializable extra under the key merchantMobileVo,
					// and only the first row is sent even if several match.
					storeInfoBundle.putSerializable("merchantMobileVo",merchants.get(0));
					storeIntent.putExtras(storeInfoBundle);
					activity.startActivity(storeIntent);
				}
			}
			MyProgressDialog.dismiss();
		}

	}

}
