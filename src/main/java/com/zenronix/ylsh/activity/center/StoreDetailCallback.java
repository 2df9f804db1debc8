/*
 * Looks up a merchant for KqDetailsActivity and, when the reply holds at least one merchant, opens
 * StoreInfoActivity showing it. Errors show a toast, and an empty list does nothing visible.
 */
package com.zenronix.ylsh.activity.center;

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

class StoreDetailCallback implements
		ResultCallback<JsonResults<List<MerchantMobileVo>>> {
	final KqDetailsActivity outer;

	StoreDetailCallback(KqDetailsActivity kqDetailsActivity) {
		outer = kqDetailsActivity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> request,
			JsonResults<List<MerchantMobileVo>> result, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(outer.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (result == null) {
			Toast.makeText(outer.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() != 200) {
			Toast.makeText(outer.appContext, result.getMessage(),
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			// The list is assumed non-null after status 200. Only the first entry is used, so a
			// reply with several merchants opens the page for index 0.
			List<MerchantMobileVo> merchantMobileVo = result.getRows();
			// 启动商户详情页
			if (merchantMobileVo.size() > 0) {
				// The intent is built from appContext but started from the activity itself, so the
				// new page opens in the activity's own task.
				Intent intent = new Intent(outer.appContext,
						StoreInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("merchantMobileVo", merchantMobileVo.get(0));
				intent.putExtras(bundle);
				outer
						.startActivity(intent);
			}
		}
	}

}
