/*
 * Handles the reply to the merchant-list query by appending the returned SysMerchantVo rows to
 * EnterpriseBillActivity.bills and redrawing through refreshList. The progress dialog is dismissed
 * first, so it closes on every outcome, including errors.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

//查询单位列表回调函数
class MerchantListCallback2 implements ResultCallback<JsonResults<List<SysMerchantVo>>>{
	final EnterpriseBillActivity activity;
	MerchantListCallback2(EnterpriseBillActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysMerchantVo>>> request,
			final JsonResults<List<SysMerchantVo>> result, Exception exception) {
		MyProgressDialog.dismiss();
		if(exception!=null){
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			// On failure the list is still refreshed, so the screen shows whatever bills already
			// held.
			activity.refreshList();
			return;
		}
		if(result == null){
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			activity.refreshList();
		}else{
			//判断status
			int status = result.getStatus();
			// A 401 opens LoginActivity without refreshing the list.
			if(status == 401){
				Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("fromValue", 12);
				activity.startActivity(intent);
			}else if(status == 200){
				//result.getRows()就是查询到的单位信息
				ArrayList<SysMerchantVo> list = (ArrayList<SysMerchantVo>) result.getRows();
				// addAll appends rather than replaces, so rows already in bills stay. The cast
				// above needs getRows to return an ArrayList at runtime.
				activity.bills.addAll(list);
				activity.refreshList();
			}else{
				//返回错误信息
				Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}
