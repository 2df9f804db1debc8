/*
 * Handles the response to the consumption-record request on PayRecodeActivity. The progress dialog
 * is closed first, then one branch runs. A transport error or a null result shows a network toast
 * and the check-network view. A 401 sends the user to the login screen, a 200 puts the returned
 * rows into payList and a fresh adapter, and any other status shows the server's message.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.adapter.PushDealAdapter;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录响应回调
 */
class PayRecordCallback implements ResultCallback<JsonResults<List<PushDealVo>>>{

	final PayRecodeActivity payRecodeActivity;
	
	PayRecordCallback(final PayRecodeActivity payRecodeActivity){
		this.payRecodeActivity = payRecodeActivity;
	}
	
	@Override
	public void onResult(RequestTask<JsonResults<List<PushDealVo>>> callingTask,
			JsonResults<List<PushDealVo>> result, Exception error) {
		MyProgressDialog.dismiss();
		/**
		 *  没有手机信号的时候 原因在于 跟服务器没有连接上 
		 */
		if (error != null) {
			payRecodeActivity.showShortToast("网络异常！请检查网络设置！");
			// On a transport error the empty view is hidden, while a null result below shows it;
			// both show the check-network view.
			payRecodeActivity.emptyView.setVisibility(View.GONE);
			payRecodeActivity.checkNetView.show();
			// 访问不到服务器
			error.printStackTrace();
		} else if (result == null) {
			payRecodeActivity.showShortToast("网络异常！请检查网络设置！");
			payRecodeActivity.emptyView.setVisibility(View.VISIBLE);
			payRecodeActivity.checkNetView.show();
			/** 请求不成功 可能token 过期 */
		} else if (result.getStatus() == 401) {
			Toast.makeText(payRecodeActivity, "请重新登录",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(payRecodeActivity,
					LoginActivity.class);
			intent.putExtra("fromValue", 11);
			payRecodeActivity.startActivity(intent);
		} else if (result.getStatus() == 200) {
			// The cast requires getRows to return an ArrayList; payList is replaced, not merged,
			// so the item click listener indexes exactly these rows.
			payRecodeActivity.payList = (ArrayList<PushDealVo>) result.getRows();
			if (payRecodeActivity.payList.size() == 0) {
				// An empty list shows emptyView and replaces any earlier rows with an empty adapter.
				payRecodeActivity.emptyView.setVisibility(View.VISIBLE);
				payRecodeActivity.listView.setAdapter(new PushDealAdapter(payRecodeActivity,
						payRecodeActivity.payList));
			} else {
				payRecodeActivity.listView.setAdapter(new PushDealAdapter(payRecodeActivity,
						payRecodeActivity.payList));
			}
		} else {
			payRecodeActivity.showShortToast(result.getMessage());
		}
	}

}
