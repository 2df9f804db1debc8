/*
 * Handles the server reply to a merchant-delete request for EnterpriseBillActivity and turns each
 * outcome into a toast. A 401 status also opens LoginActivity.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class DeleteMerchantCallback implements ResultCallback<JsonResults<List<SysMerchantVo>>>{
	final EnterpriseBillActivity activity;
	DeleteMerchantCallback(EnterpriseBillActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysMerchantVo>>> request,
			JsonResults<List<SysMerchantVo>> result, Exception exception) {
		// A transport failure ends here with the network-error toast and a logged stack trace, and
		// result is never inspected.
		if(exception!=null){
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			return;
		}
		
		if(result == null){
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		}else{
			int status = result.getStatus();
			// A 401 sends the user to LoginActivity with fromValue 12. A 200 only shows a
			// confirmation toast and leaves bills unchanged.
			if(status == 401){
				Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, LoginActivity.class);
				intent.putExtra("fromValue", 12);
				activity.startActivity(intent);
			}else if(status == 200){

				Toast.makeText(activity.appContext, "删除成功！", Toast.LENGTH_SHORT).show();
			}else{
                // Any other status shows the server's own message.
                Toast.makeText(activity.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
