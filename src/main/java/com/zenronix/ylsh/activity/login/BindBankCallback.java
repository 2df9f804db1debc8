/*
 * Handles the reply to the bank-card lookup started from ForgetActivity. It closes the progress
 * dialog, then shows the network toast for an exception or a null reply. On status 200 it either
 * opens BindCardListActivity with the returned cards or reports that no card is linked; any other
 * status shows the server's message.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MobileBindBankVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 绑卡查询返回
 */
class BindBankCallback implements ResultCallback<JsonResults<List<MobileBindBankVo>>> {
	final ForgetActivity activity;

	BindBankCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MobileBindBankVo>>> requestTask, JsonResults<List<MobileBindBankVo>> returnValue, Exception error) {
		MyProgressDialog.dismiss();
		if (null != error) {
			activity.showShortToast("网络异常！请检查网络设置！");
			error.printStackTrace();
		} else if (null == returnValue) {
			activity.showShortToast("网络异常！请检查网络设置！");
		} else if (returnValue.getStatus() == 200) {
			List<MobileBindBankVo> vos = returnValue.getRows();
			if (vos.size() > 0) {
				Intent intent = new Intent(activity, BindCardListActivity.class);
				intent.putExtra("phone", activity.username);
				Bundle mBundle = new Bundle();
				// The cast requires the list returned by getRows to be Serializable, otherwise it
				// throws ClassCastException before the screen opens.
				mBundle.putSerializable("voList", (Serializable) vos);
				intent.putExtras(mBundle);
				// The list screen gets the phone from activity.username, which ForgetQueryCallback
				// fills in before this lookup can run.
				activity.startActivityForResult(intent, 9);
			} else {
				activity.showShortToast("暂无关联银行卡信息");
			}
		} else {
			activity.showShortToast(returnValue.getMessage());
		}
	}

}
