/*
 * Handles the merchant lookup reply for WinningDetailsActivity. After dismissing the progress
 * dialog it toasts network or server errors. On status 200 it opens StoreInfoActivity with the
 * first returned merchant; a null or empty row list on success shows nothing.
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

/**
 * 功能:查询商家信息后执行的回调函数
 */
class MerchantInfoCallback
	implements ResultCallback
		<JsonResults<List<MerchantMobileVo>>> {

	// 所属界面实例
	final WinningDetailsActivity activity;

	/**
	 * 功能:构造方法
	 */
	MerchantInfoCallback(WinningDetailsActivity a) {
		activity = a;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<MerchantMobileVo>>> task,
			JsonResults<List<MerchantMobileVo>> result, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (result == null) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() != 200) {
			Toast.makeText(activity.appContext,
					result.getMessage(), Toast.LENGTH_SHORT)
					.show();
		} else {
			// 获取返回结果
			List<MerchantMobileVo> voList = result.getRows();
			// Only the first merchant is used; any further rows are ignored, and an empty list
			// opens no screen.
			if (voList != null && voList.size() > 0) {
				// 跳转商家页面
				Intent intent = new Intent(activity.appContext,
						StoreInfoActivity.class);
				Bundle bundle = new Bundle();
				MerchantMobileVo v = voList.get(0);
				// The merchant is passed as a Serializable under the key merchantMobileVo, so the
				// receiving screen reads it with that key.
				bundle.putSerializable("merchantMobileVo", v);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		}
	}

}
